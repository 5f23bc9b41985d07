/*
 * Shows the song list and manages ads and consent before the list appears. onCreate writes two
 * privacy preferences, asks the User Messaging Platform for consent status and may load and show
 * its form. It then initialises AdsHelper and may show a promo popup. The list itself is built
 * inside requestConsent's action, so it appears only after the app's own ads consent is stored.
 * Songs come from the public fields of MusicIds by reflection. Each row shows the best score and
 * stars saved under the same "best"/"stars" keys GameActivity writes. Tapping a card sends that
 * MusicItem to GameActivity through an ad helper chosen by AppsClass.adNetwork.
 */
package com.music.gamepiano;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.piano.tiles.MusicIds;
import com.piano.tiles.databinding.ConsentDialogBinding;
import com.piano.tiles.databinding.HolderItemBinding;
import com.piano.tiles.databinding.MainBinding;

import com.bashiraflahul.astronomia.R;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.music.gamepiano.ads.AdsHelper;
import com.music.gamepiano.model.MusicItem;
import com.music.gamepiano.support.ListAdapter;
import com.music.gamepiano.support.PopupDialog;
import com.music.gamepiano.support.TextFormatter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdActivity {

    /**
     * These three buttons are looked up and wired inside onBindItem, not in onCreate.
     */
    ImageButton homeButton;
    ImageButton musicButton;
    ImageButton rateButton;
    private MainBinding binding;
    private ListAdapter adapter;
    private ListAdapter.ListItemAdapter<MusicItem, HolderItemBinding> itemAdapter;
    RelativeLayout homePianoView;
    /**
     * Looked up right after the layout is inflated in the deferred setup.
     */
    protected RelativeLayout adView;
    protected RelativeLayout fbView;


    private void openStorePage(){
        String packagename= getPackageName();
        // Tries the store app's market scheme first. If no activity handles it,
        // ActivityNotFoundException switches to the web store page. Both popups below use the same
        // fallback.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ packagename)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ packagename)));
        }
    }

    /**
     * Unlike showPromoPopup, this dialog can't be cancelled and its close icon is hidden. The
     * install button is the only way out, and it also finishes this activity.
     */
    public void showForcedPopup(){
        final Dialog d = new Dialog(this,R.style.Theme_AppCompat_Translucent);
        View v=getLayoutInflater().inflate(R.layout.dialog_popup,null);
        d.setContentView(v);
        d.setCancelable(false);
        ImageView imgicon =v.findViewById(R.id.ic_icon);
        // Picasso shows the launcher icon as a placeholder until promoIcon loads into the image
        // view.
        RequestCreator picassoImageLoader = Picasso.get()
                .load(AppsClass.promoIcon);
        picassoImageLoader.placeholder(R.mipmap.ic_launcher);
        picassoImageLoader.into(imgicon);
        TextView stitle = v.findViewById(R.id.txttitle);
        stitle.setText(AppsClass.promoTitle);
        TextView sdesc = v.findViewById(R.id.textdesc);
        sdesc.setText(AppsClass.promoDesc);
        ImageView p_close = v.findViewById(R.id.imageView_close);
        p_close.setVisibility(View.GONE);
        v.findViewById(R.id.text_innstal).setOnClickListener
                (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id="+AppsClass.promoPackage));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="+AppsClass.promoPackage)));
                }
                d.dismiss();
                finish();
            }
        });
        d.show();
    }

    /**
     * Gates the action on the saved "ads_consent" flag. If it is already true, the action runs at
     * once, on the calling thread. Otherwise a consent dialog is shown. Agree saves true, runs the
     * action and dismisses. Decline calls the superclass's onBackPressed and dismisses, and the
     * action never runs in that case.
     */
    private void requestConsent(final Runnable action) {

        if (!AppsClass.getBoolean("ads_consent", false)) {
            PopupDialog.build(this, R.style.AppTheme, R.layout.dialog_consent,false, new PopupDialog.DialogListener<ConsentDialogBinding>() {
                @Override
                public void bind(final DialogInterface dialog, ConsentDialogBinding dialogBinding) {
                    dialogBinding.agreeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppsClass.putBoolean("ads_consent", true);
                            action.run();
                            dialog.dismiss();
                        }
                    });
                    dialogBinding.declineButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.super.onBackPressed();
                            dialog.dismiss();
                        }
                    });
                }
            }).show();

        } else {
            action.run();
        }
    }

    /**
     * Makes one MusicItem per public field of MusicIds, skipping names with the prefix checked
     * below. Row numbers follow this list, and its order is whatever Class.getFields returns,
     * which the Java spec does not fix to declaration order.
     */
    public List<MusicItem> buildGameList(){
        List<MusicItem> musicItems =new ArrayList<>();
        final Field[] fields= MusicIds.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            // A final copy of i, so the anonymous subclass below can capture it.
            final int index =i;
            try {

                // special case to exclude consumer_onesignal fields
                if(fields[i].getName().startsWith("consumer_onesignal")) continue;

                // get a properly formatted label
                final String label = fields[i].getName().replace("_", " ");
                Log.e("data_error",label);
                System.out.println(fields[i].getName());

                // anonymous subclass of MusicItem whose fields are set in an instance initializer
                musicItems.add(new MusicItem(){{
                    // Every item gets speed 5.
                    musicRes = fields[index].getInt(null);
                    title  = TextFormatter.format(label);
                    speed= 5;
                }});
            } catch(IllegalAccessException e) {
                // A field whose value can't be read is left out, and the list is built without it.
                e.printStackTrace();
            }
        }
        System.out.println(musicItems);
        // return the constructed list
        return musicItems;
    }

    private ConsentForm consentForm;
    private ConsentInformation consentInfo;

    /**
     * Loads the consent form and shows it only while the status is REQUIRED. Each dismissal calls
     * this method again, so the form keeps reappearing until the status changes. A load failure is
     * ignored, and nothing is shown.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm form) {
                // Kept in a field, but this class only shows the form through the local reference.
                consentForm = form;
                if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    form.show(MainActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(FormError error) {
                            loadConsentForm();
                        }
                    });
                }
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError error) {
            }
        });
    }


    public void showPromoPopup(){
        final Dialog d = new Dialog(this,R.style.Theme_AppCompat_Translucent);
        View v=getLayoutInflater().inflate(R.layout.dialog_popup,null);
        d.setContentView(v);
        d.setCancelable(true);
        ImageView imgicon =v.findViewById(R.id.ic_icon);
        RequestCreator picassoImageLoader = Picasso.get()
                .load(AppsClass.promoIcon);
        picassoImageLoader.placeholder(R.mipmap.ic_launcher);
        picassoImageLoader.into(imgicon);
        TextView stitle = v.findViewById(R.id.txttitle);
        stitle.setText(AppsClass.promoTitle);
        TextView sdesc = v.findViewById(R.id.textdesc);
        sdesc.setText(AppsClass.promoDesc);
        ImageView p_close = v.findViewById(R.id.imageView_close);
        v.findViewById(R.id.text_innstal).setOnClickListener
                (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id="+AppsClass.promoPackage));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="+AppsClass.promoPackage)));
                }
                d.dismiss();
            }
        });
        p_close.setOnClickListener
                (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written to the default preferences, where the ads SDK reads them, before the consent
        // request and AdsHelper.init below run.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("gad_rdp", 1);
        editor.putString("IABUSPrivacy_String", "1---");
        editor.apply();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // Runs on its own callbacks while onCreate continues, so AdsHelper.init and requestConsent
        // below don't wait for it. The form is loaded only if the update succeeds and reports one
        // available.
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInfo.isConsentFormAvailable()) {
                            loadConsentForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError error) {
                    }
                });

        AdsHelper.init(this);
        // A disabled promo also overwrites showPromo with "no", so the popup is shown only when
        // promos are enabled and showPromo is exactly "yes".
        if (AppsClass.promoDisabled){
            AppsClass.showPromo="no";
        } else {
            if (AppsClass.showPromo.equals("yes")) {
                showPromoPopup();
            }
        }

        // All screen setup sits inside this action. If the user declines consent, the layout and
        // list are never built.
        requestConsent(new Runnable() {
            @Override
            public void run() {
                runDeferred(savedInstanceState, new FinishRunnable() {
                    @Override
                    public void run() {
                        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
                        adView=findViewById(R.id.adView);
                        fbView=findViewById(R.id.fbView);

                        homePianoView=findViewById(R.id.homepiano);
                        // The exact value "yes" hides the home piano view and opens the
                        // non-cancellable download popup over the list.
                        if (AppsClass.forcePopup.equals("yes")) {
                            //forced to download
                            homePianoView.setVisibility(View.GONE);
                            showForcedPopup();
                        }
                        itemAdapter=new ListAdapter.ListItemAdapter<MusicItem, HolderItemBinding>(R.layout.holder_item,buildGameList()) {
                            @Override
                            protected void onItemClick(View view, HolderItemBinding holder, MusicItem item, int position) {
                                // Only card_view2 is registered with addClickViewId below, so only
                                // that view triggers this. The item is read again from the
                                // adapter's list at the clicked position.
                                if (view.getId()==R.id.card_view2) {
                                    Intent intent = new Intent(MainActivity.this, GameActivity.class);
                                    intent.putExtra("music", itemAdapter.getItems().get(position));
                                    // "ad" and "fb" pick the ad helper that shows an ad before
                                    // starting the game. For any other value nothing is started.
                                    if (AppsClass.adNetwork.equals("ad")){
                                        AdsHelper.showAdMobThenStart(MainActivity.this,intent);
                                    } else if (AppsClass.adNetwork.equals("fb")){
                                        AdsHelper.showFacebookThenStart(MainActivity.this,intent);
                                    }
                                }
                            }
                            @Override
                            protected void onBindItem(HolderItemBinding holder, MusicItem item, int position) {
                                // Reads the saved best and stars again on every bind, so a row
                                // shows values a finished game wrote once it is rebound.
                                item.bestScore = AppsClass.getInt("best"+ item.musicRes, 0);
                                item.stars = AppsClass.getInt("stars"+ item.musicRes, 0);
                                holder.titleText.setText(item.title);
                                holder.numberText.setText(String.valueOf(position + 1));
                                holder.bestScoreText.setText(String.format("Best Score: %s", item.bestScore));
                                // These views sit outside the row, and this runs for every bound
                                // row. The same three buttons get their listeners set again each
                                // time.
                                homeButton=findViewById(R.id.btn_home);
                                musicButton=findViewById(R.id.btn_music);
                                rateButton=findViewById(R.id.btn_rate);
                                homeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(MainActivity.this, HomeActivity.class);

                                        startActivity(intent);

                                        // Finishes this activity after starting HomeActivity. The
                                        // music button does the same with ArtistMusic.
                                        finish();
                                    }

                                });
                                musicButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(MainActivity.this, ArtistMusic.class);

                                        startActivity(intent);

                                        finish();
                                    }

                                });
                                rateButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openStorePage();
                                    }
                                });

                                // Rows are recycled, so all three stars are reset to empty before
                                // filling. For example, stars = 2 fills star1 and star2 and leaves
                                // star3 empty.
                                holder.star1.setImageResource(R.drawable.ic_star_border);
                                holder.star2.setImageResource(R.drawable.ic_star_border);
                                holder.star3.setImageResource(R.drawable.ic_star_border);
                                if (item.stars >= 1) {
                                    holder.star1.setImageResource(R.drawable.ic_star_fill);
                                }
                                if (item.stars >= 2) {
                                    holder.star2.setImageResource(R.drawable.ic_star_fill);
                                }
                                if (item.stars >= 3) {
                                    holder.star3.setImageResource(R.drawable.ic_star_fill);
                                }

                            }

                        };
                        itemAdapter.addClickViewId(R.id.card_view2);
                        adapter = new ListAdapter();
                        adapter.setItemAdapter(itemAdapter);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                        // Tells the RecyclerView that item changes don't alter its own size.
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setAdapter(adapter);
                        adContainer = loadAdMobBanner(binding.adLayout);
                        secondaryContainer=loadFacebookBanner(binding.fbLayout);
                        // Calls FinishRunnable's own run only after the layout, list, adapter and
                        // banners are set up.
                        super.run();
                    }
                });
            }
        });
    }
}
