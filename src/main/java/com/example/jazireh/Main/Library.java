/*
 * Shows a library menu of seven banner images plus a bottom banner, each loaded with Glide and
 * given its own listener built with this activity. A "lock" flag from the "buyInfo" preferences
 * decides whether the Adivery banner area shows and an ad is requested; ads appear when the flag
 * is false or absent. A progress overlay shown at start is hidden by a repeating Handler task,
 * which onDestroy clears.
 */
package com.example.jazireh.Main;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerAdView;
import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AraghOpenListener;
import app.listeners.LibraryAdListener;
import app.listeners.OpenBimarihaListener;
import app.core.base.listeners.OpenBottomBannerListener;
import app.core.base.listeners.OpenCookListener;
import app.listeners.OpenDamnoshDbListener;
import app.core.base.listeners.OpenDrugsListener;
import app.core.base.listeners.OpenFruitsListener;
import app.core.base.listeners.OpenPlantsListener;

public class Library extends AppCompatActivity
{

    public ImageView cookImage, fruitsImage, plantsImage, drugsImage, diseasesImage, herbalTeaImage, herbalSweatsImage, bottomBannerImage;
    /**
     * Boxed, but it is filled from getBoolean, which returns a primitive, so the later !locked
     * unboxing never meets null.
     */
    public Boolean locked;
    public SharedPreferences buyInfoPrefs;

    public LinearLayout adiveryLayout;
    public RelativeLayout progressBarLayout;
    /**
     * Shared between onCreate, which posts the repeating task, and onDestroy, which removes
     * everything queued on it.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);


        //Basic setup
        buyInfoPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);

        // With no saved value the default false applies, so the screen counts as unlocked and
        // shows ads.
        locked = buyInfoPrefs.getBoolean("lock", false);


        //Version check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.green_new));
        }

        adiveryLayout = findViewById(R.id.ll_library_adivery);

        bottomBannerImage = findViewById(R.id.img_library_bottombanner);

        cookImage = findViewById(R.id.img_library_cook);
        fruitsImage = findViewById(R.id.img_library_fruits);
        plantsImage = findViewById(R.id.img_library_plants);
        drugsImage = findViewById(R.id.img_library_drugs);
        diseasesImage = findViewById(R.id.img_library_diseases);
        herbalTeaImage = findViewById(R.id.img_library_herbal_tea);
        herbalSweatsImage = findViewById(R.id.img_library_herbal_sweats);


        progressBarLayout = findViewById(R.id.rl_library_progress_bar);
        // Made visible first so it covers the content until the delayed task hides it about one
        // second later.
        progressBarLayout.setVisibility(View.VISIBLE);

        //Images

        Glide.with(this).load(R.drawable.instagram_img).into(bottomBannerImage);

        Glide.with(this).load(R.drawable.cook_banner_img).into(cookImage);

        Glide.with(this).load(R.drawable.fruits_banner_img).into(fruitsImage);

        Glide.with(this).load(R.drawable.plants_banner_img).into(plantsImage);

        Glide.with(this).load(R.drawable.drugs_banner_img).into(drugsImage);

        Glide.with(this).load(R.drawable.dieases_banner_img).into(diseasesImage);

        Glide.with(this).load(R.drawable.herbal_tea_banner_img).into(herbalTeaImage);

        Glide.with(this).load(R.drawable.herbal_sweats_banner_img).into(herbalSweatsImage);

        // The no-argument Handler binds to the looper of the current thread. Here that is the main
        // thread, so the runnable may change views. onDestroy removes it.
        handler = new Handler();
        // First run comes after 1000 ms. Each run hides the overlay and posts itself again for
        // another 1000 ms, so it fires at 1 s, 2 s, 3 s and so on until onDestroy; hiding a view
        // that is already GONE changes nothing.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                System.out.println("myHandler: here!");

                progressBarLayout.setVisibility(View.GONE);
                // Inside the anonymous class, this is the Runnable, not the activity, so the same
                // task object is queued again.
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        bottomBannerImage.setOnClickListener(new OpenBottomBannerListener(this));

        cookImage.setOnClickListener(new OpenCookListener(this));

        fruitsImage.setOnClickListener(new OpenFruitsListener(this));

        plantsImage.setOnClickListener(new OpenPlantsListener(this));

        drugsImage.setOnClickListener(new OpenDrugsListener(this));

        diseasesImage.setOnClickListener(new OpenBimarihaListener(this));

        herbalTeaImage.setOnClickListener(new OpenDamnoshDbListener(this));

        herbalSweatsImage.setOnClickListener(new AraghOpenListener(this));


        //Adivery

        if (!locked)
        {
            adiveryLayout.setVisibility(View.VISIBLE);

            Adivery.configure(getApplication(),"YOUR_ADIVERY_APP_ID");
            AdiveryBannerAdView banner = findViewById(R.id.banner_ad);

            banner.setBannerAdListener(new LibraryAdListener(this));

            banner.loadAd();

            // Checked right after configure and loadAd in the same pass. showAd runs only when
            // isLoaded returns true here, and no later code checks again.
            boolean isReady = Adivery.isLoaded("YOUR_ADIVERY_PLACEMENT_ID");

            if(isReady)
            {
                Adivery.showAd("YOUR_ADIVERY_PLACEMENT_ID");
            }
        }
        else
        {
            adiveryLayout.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onDestroy()
    {
        // Passing null drops every pending callback and message on this handler, which ends the
        // self-posting task. Without it the task keeps running and keeps the activity's views
        // referenced after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
