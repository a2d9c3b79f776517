// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.model.InAppMessage), which no
// registry here serves: a shown in-app message and the campaign it belongs to.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class InAppMessage {

    @Nullable
    private final CampaignMetadata campaignMetadata;

    public InAppMessage(@Nullable CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    @Nullable
    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
