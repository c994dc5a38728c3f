package com.zentato.pelbelia.data.source;

import com.zentato.pelbelia.entity.UserEntity;

/**
 * The saved account (LocalDataSourceImpl keeps it in SharedPreferences).
 */
public interface LocalDataSource {
    void saveUserName(String userName);

    void savePassword(String password);

    void saveUserInfo(UserEntity userEntity);

    String getUserName();

    String getPassword();

    UserEntity getUserInfo();
}
