package app.listener;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;
import app.media.dispatch.MultiTypeCallback;
import billing.BillingConnection;
import billingparams.FlowOptions;
import builder.FlowParamsBuilder;
import flow.FlowParams;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public final class PremiumDialogClickListener implements View.OnClickListener
{

    public final int action;

    public final ActivityPremiumDialog dialog;

    public PremiumDialogClickListener(ActivityPremiumDialog dialog, int action)
    {
        this.action = action;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view)
    {
        ActivityPremiumDialog premiumDialog;
        switch (action) {
            case 0:
                ActivityPremiumDialog termsDialog =
                        this.dialog;
                try {
                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW);
                    String url = termsDialog.getString(2131886585);
                    viewIntent.setData(Uri.parse(url));
                    termsDialog.startActivity(viewIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                ActivityPremiumDialog policyDialog =
                        this.dialog;
                try {
                    Intent viewIntent = new Intent
                            (Intent.ACTION_VIEW);
                    String url = policyDialog.getString(2131886509);
                    viewIntent.setData(Uri.parse(url));
                    policyDialog.startActivity(viewIntent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 2:
                premiumDialog = this.dialog;
                premiumDialog.finish();
                return;
            default:
                // Steps through the plan screens; the third step starts the purchase
                premiumDialog = this.dialog;
                int i = premiumDialog.planIndex;
                if (i == 1) {
                    premiumDialog.feature1Icon.setImageResource(2131230870);
                    premiumDialog.feature2Icon.setImageResource(2131230870);
                    premiumDialog.feature3Icon.setImageResource(2131230869);
                    premiumDialog.feature7Icon.setImageResource(2131230899);
                    premiumDialog.feature4Icon.setImageResource(2131231127);
                    premiumDialog.feature4Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, 2131230870));
                    premiumDialog.weekText
                            .setTextColor(ContextCompat.getColor(premiumDialog, 2131099684));
                    premiumDialog.priceText
                            .setTextColor(ContextCompat.getColor(premiumDialog, 2131099684));
                    premiumDialog.trialText
                            .setTextColor(ContextCompat.getColor(premiumDialog, 2131100468));
                    premiumDialog.feature5Icon.setImageResource(2131231127);
                    premiumDialog.feature5Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, 2131230870));
                    premiumDialog.feature6Icon.setImageResource(2131231128);
                    premiumDialog.feature6Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, 2131230869));
                    premiumDialog.featureText
                            .setText(2131886486);
                    premiumDialog.planIndex++;
                } else if (i == 2) {
                    premiumDialog.feature1Icon.setImageResource(2131230870);
                    premiumDialog.feature2Icon.setImageResource(2131230870);
                    premiumDialog.feature3Icon.setImageResource(2131230870);
                    premiumDialog.feature7Icon
                            .setImageResource(2131230900);
                    premiumDialog.featureText
                            .setText(2131886202);
                    premiumDialog.feature4Icon.setImageResource(2131231127);
                    premiumDialog.feature4Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, 2131230870));
                    premiumDialog.feature5Icon.setImageResource(2131231127);
                    premiumDialog.feature5Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, 2131230870));
                    premiumDialog.feature6Icon.setImageResource(2131231127);
                    premiumDialog.feature6Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, 2131230870));
                    premiumDialog.weekText
                            .setTextColor(ContextCompat.getColor(premiumDialog, 2131099684));
                    premiumDialog.priceText
                            .setTextColor(ContextCompat.getColor(premiumDialog, 2131099684));
                    premiumDialog.trialText
                            .setTextColor(ContextCompat.getColor(premiumDialog, 2131099684));
                    premiumDialog.restoreText.setVisibility(View.VISIBLE);
                    premiumDialog.restoreText
                            .setText(premiumDialog.pendingText);
                    ActionHandler prefs =
                            PrefsHolder.prefs;
                    Integer isGol = prefs.getInt(1, "is_gol");

                    if (isGol.intValue() == 1) {
                        premiumDialog.purchaseLayout.setVisibility(View.VISIBLE);
                        premiumDialog.goldIcon
                                .setColorFilter(ContextCompat.getColor(premiumDialog, 2131099684), PorterDuff.Mode.SRC_IN);
                    } else {
                        premiumDialog.purchaseLayout.setVisibility(View.INVISIBLE);
                        new Handler(Looper.getMainLooper()).postDelayed(new tasks.ActivityRunnable(this, 22), 2000L);
                    }
                    premiumDialog.planIndex++;
                } else if (i == 3) {
                    if (premiumDialog.isLoaded) {
                        ActivityPremiumDialog activity = premiumDialog;
                        if (activity.billingHelper == null) {
                            activity.billingHelper =
                                    new BillingConnection(activity, new MultiTypeCallback(premiumDialog, 8));
                        }
                        if (!premiumDialog.billingHelper.isReady()) {
                            BillingConnection billingClient = premiumDialog.billingHelper;
                            if (billingClient != null) {
                                billingClient.startConnection(activity.purchaseCallback);
                            }
                        }
                        try {
                            BillingConnection readyClient = premiumDialog.billingHelper;
                            if (!(readyClient == null || !readyClient.isReady()) && premiumDialog.skuDetails != null) {
                                FlowParamsBuilder builder = new FlowParamsBuilder(3, '\u0000');
                                FlowOptions obj = new FlowOptions();
                                obj.enabled = true;
                                builder.options = obj;
                                ArrayList arrayList = new ArrayList();
                                arrayList.add(premiumDialog.skuDetails);
                                builder.skuDetailsList = arrayList;
                                FlowParams flowParams = builder.build();
                                if (premiumDialog.billingHelper.launchBillingFlow(premiumDialog, flowParams).responseCode != 0) {
                                    ActivityPremiumDialog activityPremiumDialog = premiumDialog;
                                    DialogHelper.showToast(activityPremiumDialog, activityPremiumDialog.getResources().getString(2131886231));
                                }
                            } else {
                                ActivityPremiumDialog activityPremiumDialog2 = premiumDialog;
                                DialogHelper.showToast(activityPremiumDialog2, activityPremiumDialog2.getResources().getString(2131886586));
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    } else {
                        ActivityPremiumDialog activityPremiumDialog3 = premiumDialog;
                        DialogHelper.showToast(activityPremiumDialog3, activityPremiumDialog3.getResources().getString(2131886382));
                    }
                }
        }
    }
}
