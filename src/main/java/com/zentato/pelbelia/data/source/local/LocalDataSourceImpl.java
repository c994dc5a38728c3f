/*
 * Keeps login credentials and the user record in SPUtils key-value storage, the user as a Gson
 * JSON string, behind one lazily created shared instance. Each getter reads back the key its
 * matching save method wrote.
 */
package com.zentato.pelbelia.data.source.local;

import com.google.gson.Gson;
import com.zentato.pelbelia.data.source.LocalDataSource;
import com.zentato.pelbelia.entity.UserEntity;

import me.goldze.mvvmhabit.utils.SPUtils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile LocalDataSourceImpl instance = null;

    private LocalDataSourceImpl() {

    }

    /**
     * Only drops the shared reference; saved values remain and the next getInstance builds a new
     * object.
     */
    public static void destroyInstance() {
        instance = null;
    }

    public static LocalDataSourceImpl getInstance() {
        if (instance == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (instance == null) {
                    instance = new LocalDataSourceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPassword() {
        return SPUtils.getInstance().getString("password");
    }

    @Override
    public UserEntity getUserInfo() {

        // Gson returns null when the stored string is null or empty, so callers get null if no
        // user was saved.
        return new Gson().fromJson(SPUtils.getInstance().getString("userInfo"), UserEntity.class);
    }

    @Override
    public String getUserName() {
        return SPUtils.getInstance().getString("UserName");
    }

    @Override
    public void savePassword(String password) {
        SPUtils.getInstance().put("password", password);


    }

    @Override
    public void saveUserInfo(UserEntity userEntity) {
        SPUtils.getInstance().put("userInfo", new Gson().toJson(userEntity));
    }

    @Override
    public void saveUserName(String userName) {
        SPUtils.getInstance().put("UserName", userName);

    }
}
