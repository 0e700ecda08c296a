/*
 * Request body with login credentials, written by Gson under the userName and password keys shown
 * in the sample below.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizeReq {
//        Json sample:
//        {
//                "userName" : "user1",
//                "password" : "password1"
//        }

        @SerializedName("userName")
        public String userName;

        @SerializedName("password")
        public String password;

        /**
         * Both values are stored as given, with no check for null or empty text.
         */
        public AuthorizeReq(String userName, String password) {
                this.userName = userName;
                this.password = password;
        }
}
