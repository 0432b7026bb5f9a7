/*
 * Listener contract for user-account events: login results, new-user checks, login state, avatar
 * and picture uploads, profile updates, address fetch and add, feedback, countdown start and sign
 * status. Some methods receive plain status strings and others receive parsed response objects;
 * UserCallback supplies empty implementations.
 */
package com.belvenix.user.callback;

import com.belvenix.response.AddressResponse;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.user.entity.UserInfoRespone_new;

public interface UserLoginCallback {
    public void requestLogin(String sucess, String s);

    public void isNewUser(String user, String sucess, String message);

    public void isLogin();

    public void uploadAvatar();

    public void updateUserInfo(UserInfoRespone_new results);

    public void uploadPic(UpdatePicResponse response);

    public void getUserAddress(AddressResponse response);

    public void addAddressStatus(String status);

    public void sendFeedBackSuccess();

    public void setCountDownTimerStart();

    public void signStatus(String status, String sign_msg);
}
