package com.zentato.pelbelia.data;

import com.zentato.pelbelia.data.source.HttpDataSource;
import com.zentato.pelbelia.data.source.LocalDataSource;
import com.zentato.pelbelia.entity.UserEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * The model of the login screen: the cloud calls go to the HTTP source, the saved account to the
 * local source.
 */
public class DemoRepository extends BaseModel implements HttpDataSource, LocalDataSource {
    private static volatile DemoRepository INSTANCE = null;
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    private DemoRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    public static DemoRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (DemoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DemoRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponse<UserEntity>> doLogin(String mobile, String code, String client, int invite) {
        return mHttpDataSource.doLogin(mobile, code, client, invite);
    }

    @Override
    public Observable<BaseResponse> sendSms(String mobile, String sign, Long t) {
        return mHttpDataSource.sendSms(mobile, sign, t);
    }

    @Override
    public void saveUserName(String userName) {
        mLocalDataSource.saveUserName(userName);
    }

    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public void saveUserInfo(UserEntity userEntity) {
        mLocalDataSource.saveUserInfo(userEntity);
    }

    @Override
    public String getUserName() {
        return mLocalDataSource.getUserName();
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }

    @Override
    public UserEntity getUserInfo() {
        return mLocalDataSource.getUserInfo();
    }
}
