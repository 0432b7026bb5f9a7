/*
 * A no-op implementation of UserLoginCallback in which every method body is empty, so every
 * notification is ignored. An instance can be passed wherever a callback is required, and a
 * subclass can override only the events it cares about and leave the rest silent.
 */
package com.belvenix.user.callback;

import com.belvenix.response.AddressResponse;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.user.entity.UserInfoRespone_new;

public class UserCallback implements UserLoginCallback {
    @Override
    public void requestLogin(String sucess, String s) {

    }

    @Override
    public void isNewUser(String user, String sucess, String message) {

    }

    @Override
    public void isLogin() {

    }

    @Override
    public void uploadAvatar() {

    }

    @Override
    public void uploadPic(UpdatePicResponse respone) {

    }

    @Override
    public void updateUserInfo(UserInfoRespone_new respone) {

    }

    @Override
    public void getUserAddress(AddressResponse response) {

    }

    @Override
    public void addAddressStatus(String status) {

    }

    @Override
    public void sendFeedBackSuccess() {

    }

    @Override
    public void setCountDownTimerStart() {

    }

    @Override
    public void signStatus(String status, String sign_msg) {

    }
}
