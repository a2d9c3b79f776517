package com.zenrivo.blackpearl.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.ref.WeakReference;

public class GoogleManager {
    private static GoogleApiClient mGoogleApiClient;
    private static WeakReference<AppCompatActivity> sOwner;

    private GoogleManager() {
        throw new IllegalStateException("Utility class");
    }


    /**
     * Creates one shared client lazily; later calls return it whatever context is passed, unless
     * the activity it was built with is destroyed and an AppCompatActivity is passed. The
     * first context must be an AppCompatActivity because of the enableAutoManage cast, or a
     * ClassCastException is thrown.
     */
    public static GoogleApiClient getInstance(Context context) {
        if (mGoogleApiClient == null || (isOwnerGone() && context instanceof AppCompatActivity)) {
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
            sOwner = new WeakReference<>((AppCompatActivity) context);
            return mGoogleApiClient;
        } else {
            return mGoogleApiClient;
        }
    }

    private static boolean isOwnerGone() {
        AppCompatActivity owner = sOwner == null ? null : sOwner.get();
        return owner == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
