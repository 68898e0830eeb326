/*
 * Shows a static about screen: after inflating the layout it tints the status bar, loads a team
 * picture through Glide, and gives each of three image views its own click listener, each built
 * with this activity. No state is kept beyond the view references.
 */
package com.example.jazireh.Main;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AboutInstagramListener;
import app.core.base.listeners.Paeensafe2Listener;
import app.listeners.WhatsappOpenListener;

public class About_Us extends AppCompatActivity
{

    public ImageView paeensafeImage1, paeensafeImage2, paeensafeImage3, aboutUsImage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Status-bar colouring needs API 21. The translucent flag is cleared and the
        // system-bar-background flag added because setStatusBarColor has no visible effect without
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.green_new));
        }

        // View lookups must follow setContentView, or findViewById finds nothing to return.
        aboutUsImage = findViewById(R.id.img_about_us_img);

        paeensafeImage1 = findViewById(R.id.img_aboutus_paeensafe_1);
        paeensafeImage2 = findViewById(R.id.img_aboutus_paeensafe_2);
        paeensafeImage3 = findViewById(R.id.img_aboutus_paeensafe_3);

        Glide.with(About_Us.this).load(R.drawable.img_team_aboutus).into(aboutUsImage);

        paeensafeImage2.setOnClickListener(new Paeensafe2Listener(this));

        paeensafeImage1.setOnClickListener(new WhatsappOpenListener(this));

        paeensafeImage3.setOnClickListener(new AboutInstagramListener(this));

    }

}
