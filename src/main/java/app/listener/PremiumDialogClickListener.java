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
import translate.voice.photo.camera.languagetranslator.R;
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
                    String url = termsDialog.getString(R.string.terms_url);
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
                    String url = policyDialog.getString(R.string.privacy_url);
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
                    premiumDialog.feature1Icon.setImageResource(R.drawable.step_done);
                    premiumDialog.feature2Icon.setImageResource(R.drawable.step_done);
                    premiumDialog.feature3Icon.setImageResource(R.drawable.step_pending);
                    premiumDialog.feature7Icon.setImageResource(R.drawable.ic_feature_step2);
                    premiumDialog.feature4Icon.setImageResource(R.drawable.ic_feature_on);
                    premiumDialog.feature4Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, R.drawable.step_done));
                    premiumDialog.weekText
                            .setTextColor(ContextCompat.getColor(premiumDialog, R.color.premium_highlight));
                    premiumDialog.priceText
                            .setTextColor(ContextCompat.getColor(premiumDialog, R.color.premium_highlight));
                    premiumDialog.trialText
                            .setTextColor(ContextCompat.getColor(premiumDialog, R.color.trial_text_idle));
                    premiumDialog.feature5Icon.setImageResource(R.drawable.ic_feature_on);
                    premiumDialog.feature5Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, R.drawable.step_done));
                    premiumDialog.feature6Icon.setImageResource(R.drawable.ic_feature_off);
                    premiumDialog.feature6Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, R.drawable.step_pending));
                    premiumDialog.featureText
                            .setText(R.string.continue_text);
                    premiumDialog.planIndex++;
                } else if (i == 2) {
                    premiumDialog.feature1Icon.setImageResource(R.drawable.step_done);
                    premiumDialog.feature2Icon.setImageResource(R.drawable.step_done);
                    premiumDialog.feature3Icon.setImageResource(R.drawable.step_done);
                    premiumDialog.feature7Icon
                            .setImageResource(R.drawable.ic_feature_step3);
                    premiumDialog.featureText
                            .setText(R.string.premium_feature_text);
                    premiumDialog.feature4Icon.setImageResource(R.drawable.ic_feature_on);
                    premiumDialog.feature4Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, R.drawable.step_done));
                    premiumDialog.feature5Icon.setImageResource(R.drawable.ic_feature_on);
                    premiumDialog.feature5Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, R.drawable.step_done));
                    premiumDialog.feature6Icon.setImageResource(R.drawable.ic_feature_on);
                    premiumDialog.feature6Icon
                            .setBackground(ContextCompat.getDrawable(premiumDialog, R.drawable.step_done));
                    premiumDialog.weekText
                            .setTextColor(ContextCompat.getColor(premiumDialog, R.color.premium_highlight));
                    premiumDialog.priceText
                            .setTextColor(ContextCompat.getColor(premiumDialog, R.color.premium_highlight));
                    premiumDialog.trialText
                            .setTextColor(ContextCompat.getColor(premiumDialog, R.color.premium_highlight));
                    premiumDialog.restoreText.setVisibility(View.VISIBLE);
                    premiumDialog.restoreText
                            .setText(premiumDialog.pendingText);
                    ActionHandler prefs =
                            PrefsHolder.prefs;
                    Integer isGol = prefs.getInt(1, "is_gol");

                    if (isGol.intValue() == 1) {
                        premiumDialog.purchaseLayout.setVisibility(View.VISIBLE);
                        premiumDialog.goldIcon
                                .setColorFilter(ContextCompat.getColor(premiumDialog, R.color.premium_highlight), PorterDuff.Mode.SRC_IN);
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
                                    DialogHelper.showToast(activityPremiumDialog, activityPremiumDialog.getResources().getString(R.string.purchase_launch_failed));
                                }
                            } else {
                                ActivityPremiumDialog activityPremiumDialog2 = premiumDialog;
                                DialogHelper.showToast(activityPremiumDialog2, activityPremiumDialog2.getResources().getString(R.string.billing_not_ready));
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    } else {
                        ActivityPremiumDialog activityPremiumDialog3 = premiumDialog;
                        DialogHelper.showToast(activityPremiumDialog3, activityPremiumDialog3.getResources().getString(R.string.price_not_loaded));
                    }
                }
        }
    }
}
