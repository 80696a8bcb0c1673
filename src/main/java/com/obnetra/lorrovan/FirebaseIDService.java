package com.obnetra.lorrovan;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FirebaseIDService";

    public FirebaseIDService() {
    }

    @Override
    public void onTokenRefresh() {
        //This are all method that call once time when new firebase id genrated...

        String refresh_token = FirebaseInstanceId.getInstance().getToken();

    }
}
