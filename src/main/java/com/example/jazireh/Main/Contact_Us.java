/*
 * Builds a support and FAQ screen whose work all happens once in onCreate. It first finds the
 * views, then fills five question and answer text views with fixed Persian strings. The
 * subscriptionType value decides the first answer's wording and whether the third question card
 * shows. It then calls updateColumn on a UserCounterStore for the support counter column, and last
 * wires the two contact rows to listeners built with this activity.
 */
package com.example.jazireh.Main;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jazireh.R;

import androidx.appcompat.app.AppCompatActivity;

import app.core.base.charts.UserCounterStore;
import app.core.base.helpers.ContactHelper;
import app.core.base.listeners.EmailOpenListener;
import app.listeners.SupportOpenListener;

public class Contact_Us extends AppCompatActivity
{
    /**
     * Store that gets one updateColumn call per onCreate, with the support counter column name.
     */
    public UserCounterStore databaseHelper;
    public RelativeLayout whatsappLayout, emailLayout;
    public TextView question1Text, question2Text, question3Text, answer1Text, answer2Text, answer3Text, question4Text, question5Text, answer4Text, answer5Text;
    public CardView question3Card;
    public ContactHelper contactHelper;
    public SharedPreferences updatePrefs;
    /**
     * Drives the branch in onCreate. Only "ba" and "my" change the screen; any other value leaves
     * answer1Text and the third card as the layout defines them.
     */
    public String subscriptionType = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact__us);

        // Same status-bar tinting as the other screens, here with a white colour; below API 21 the
        // default bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.white2));
        }

        emailLayout = findViewById(R.id.rl_contactUs_email);
        whatsappLayout = findViewById(R.id.rl_contactUs_whatsup);

        question1Text = findViewById(R.id.txt_question1);
        question2Text = findViewById(R.id.txt_question2);
        question3Text = findViewById(R.id.txt_question3);
        answer1Text = findViewById(R.id.txt_answer1);
        answer2Text = findViewById(R.id.txt_answer2);
        answer3Text = findViewById(R.id.txt_answer3);

        // The third question sits in its own card so the whole block, not only its text, can be
        // hidden in the "my" branch.
        question3Card = findViewById(R.id.cv_contactus_q3);

        question4Text = findViewById(R.id.txt_question4);
        question5Text = findViewById(R.id.txt_question5);
        answer4Text = findViewById(R.id.txt_answer4);
        answer5Text = findViewById(R.id.txt_answer5);

        contactHelper = new ContactHelper(Contact_Us.this);

        // Set before the branch, so the "ba" branch runs: the third card stays visible, and answer
        // 1 and question and answer 3 get their text.
        subscriptionType = "ba";

        question1Text.setText("چرا نمیتوانم اشتراک تهیه کنم ؟");

        question2Text.setText("من اشتراک خریداری کرده ام چرا برنامه قفل هست ؟");



        answer2Text.setText("برای حل این مشکل ابتدا از وصل بودن اینترنت خود مطمئن شوید و دقت کنید که از فیلتر شکن استفاده نمیکنید حال کافیست به صفحه ی خرید اشتراک بروید ( برای این کار میتوانید روی قفل ضربه بزنید ) در آنجا لازم است حداقل 30 ثانیه صبر کنید تا اطلاعات خرید شما برای ما ارسال شود ، به محض دریافت اطلاعات اشتراک برای شما فعال خواهد شد و میتوانید از برنامه استفاده نمایید .");



        // equals is called on subscriptionType itself, so it must not be null; the field
        // initializer and the assignment above keep it non-null.
        if (subscriptionType.equals("ba"))
        {
            question3Card.setVisibility(View.VISIBLE);

            answer1Text.setText("برای خرید اشتراک در بازار لازم است روش پرداخت با کیف پول را انتخاب نمایید ، همچنین اگر موجودی کافی ندارید افزایش موجودی را انتخاب کنید تا مستقیم به درگاه پرداخت متصل شوید تا بتوانید اشتراک تهیه کنید .");

            question3Text.setText("چگونه تمدید خودکار بازار را لغو کنیم ؟");

            answer3Text.setText("سیستم تمدید خودکار مربوط به اپلیکیشن جزیره و یا دیگر برنامه ها نیست و مربوط به کافه بازار هست . لطفا برای مدیریت ( فعال و غیر فعال کردن تمدید خودکار ) به بازار من بروید و وارد بخش بازار من بشوید . در قسمت پرداخت وارد بخش اشتراک ها شوید، در آنجا میتوانید تمدید خودکار تمام برنامه هایتان را مدیریت کنید .");

        }

        else if (subscriptionType.equals("my"))
        {
            // GONE rather than INVISIBLE also removes the card's space from the layout, so the
            // cards below move up.
            question3Card.setVisibility(View.GONE);

            answer1Text.setText("برای خرید اشتراک لازم است ابتدا وارد حساب کاربری خود در مایکت شوید، سپس اقدام به خرید کنید ، در صورتی که باز هم موفق به خرید نشدید با عنوان خرید مستقیم به پشتیبانی جزیره پیام دهید تا شما را راهنمایی کنیم.");
        }

        // Questions 4 and 5 and their answers are set the same whatever subscriptionType holds.
        question4Text.setText("برش 10 * 10 نان و 8 + 80 درصد قاشق غذاخوری در جزیره معادل چیست ؟");

        question5Text.setText("چه غذاهایی را میتوانیم خارج از رژیم و به صورت آزاد مصرف کنیم ؟");

        answer4Text.setText("این مقدار به معنی برش 10cm در 10cm است که معادل گردی کف دست بدون انگشتان می باشد و 8 + 80 درصد معادل 8 قاشق غذاخوری + 80 درصد یک قاشق غذاخوری دیگر است .");

        answer5Text.setText("خیار ، کاهو ، کلم فندقی ، کرفس ، تره ، اسفناج ( به طور کلی انواع سبزیجات ) کدو ، بادمجان ، شلغم ، گل کلم ، آب ویتامین ها ، مواد معدنی ، گوجه ، چای ، قهوه ، پیاز ، پیازچه ، هویج ( نه آب هویج ) ، لوبیا سبز ( فرنگی ) ، ریواس ، قارچ ، ادویه ، عرقیجات ، ترب و جعفری .");


        // Runs on every onCreate, so each re-creation of this activity calls updateColumn on this
        // column again.
        databaseHelper = new UserCounterStore(Contact_Us.this);
        databaseHelper.updateColumn("COL_POSHTIBANICOUNT");

        updatePrefs = getSharedPreferences("update",MODE_PRIVATE);

        updatePrefs.getString("tell",null);

        whatsappLayout.setOnClickListener(new SupportOpenListener(this));

        emailLayout.setOnClickListener(new EmailOpenListener(this));


    }
}
