package com.zenrivo.blackpearl.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleManager {
    private static GoogleApiClient mGoogleApiClient;

    private GoogleManager() {
        throw new IllegalStateException("Utility class");
    }


    /**
     * Creates one shared client lazily; later calls return it whatever context is passed. The
     * first context must be an AppCompatActivity because of the enableAutoManage cast, or a
     * ClassCastException is thrown.
     */
    public static GoogleApiClient getInstance(Context context) {
        if (mGoogleApiClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .enableAutoManage((AppCompatActivity) context, new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                            mGoogleApiClient.connect();
                        }
                    })
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            return mGoogleApiClient;
        } else {
            return mGoogleApiClient;
        }
    }
}
