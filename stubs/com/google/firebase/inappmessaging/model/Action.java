// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.model.Action), which no registry
// here serves: what tapping a message (or its button) does, given as a URL.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Action {

    @Nullable
    private final String actionUrl;

    public Action(@Nullable String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }
}
