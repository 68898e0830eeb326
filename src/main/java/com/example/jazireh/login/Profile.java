/*
 * Shows and edits the selected user's profile: name, email, gender, height, weight, age, activity
 * level, five body measurements, a profile picture, and the status of goal records of kind
 * "بارداری" and "شیردهی". onCreate binds the views, attaches listener objects that are each built
 * with this activity, then calls refreshUserSpinner, which loads the users and passes the selected
 * one to fillUserFields. onResume calls refreshDalnevexStatus, which reads the user's goal records
 * from RecordStore, sets the status labels and installs the shirdehi panel handler that can end or
 * create records. applyMeasurement closes size goals reached by a new measurement, and
 * showDeleteDialog builds the delete or exit dialog. Views and state are public fields, so the
 * external listener classes can reach them through the activity they receive.
 */
package com.example.jazireh.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ToastHelper;
import app.shared.core.database.UserTableHelper;
import app.shared.core.database.MeasurementSaver;
import app.shared.core.database.ProfileCache;
import app.shared.core.database.ProfileStore;
import app.shared.core.database.RecordStore;
import app.shared.core.util.DeviceInfo;
import app.shared.core.util.SettingsHelper;
import app.shared.core.loader.ProfileLoader;
import app.shared.core.model.UserRecord;
import app.shared.core.model.ChartPoint;
import app.model.DailyRecord;
import app.shared.core.model.GoalRecord;
import app.shared.core.listener.CancelActivityClickListener;
import app.shared.core.listener.DeleteYesClickListener;
import app.shared.core.listener.NamePanelClickListener;
import app.shared.core.listener.DeleteNoClickListener;
import app.shared.core.listener.CancelNameClickListener;
import app.shared.core.listener.RestoreClickListener;
import app.listeners2.ProfileBackupClickListener;
import app.listeners2.PicShowClickListener;
import app.listeners2.ProfileDismissGenderClickListener;
import app.listeners2.ProfileExitClickListener;
import app.listeners2.ProfileShowAgeClickListener;
import app.listeners2.ProfileBuyClickListener;
import app.listeners2.ProfileStrongRowClickListener;
import app.listeners2.ProfileShowActivityClickListener;
import app.shared.core.listener.SaveWeightClickListener;
import app.shared.core.listener.SizeCardClickListener;
import app.shared.core.listener.SaveHeightClickListener;
import app.shared.core.listener.StomachRowClickListener;
import app.shared.core.listener.SaveAgeClickListener;
import app.shared.core.listener.ButtRowClickListener;
import app.shared.core.listener.WeakRowClickListener;
import app.shared.core.listener.VeryStrongRowClickListener;
import app.shared.core.listener.LegRowClickListener;
import app.shared.core.listener.WeightValueChangeListener;
import app.shared.core.listener.WeightPanelClickListener;
import app.shared.core.listener.ArmRowClickListener;
import app.shared.core.listener.WeightDecimalChangeListener;
import app.shared.core.listener.HeightPanelClickListener;
import app.shared.core.listener.ChestRowClickListener;
import app.shared.core.listener.HeightValueChangeListener;
import app.shared.core.listener.GenderPanelClickListener;
import app.shared.core.listener.NewUserClickListener;
import app.shared.core.listener.AgeValueChangeListener;
import app.shared.core.listener.MaleEditClickListener;
import app.shared.core.listener.SaveActivityClickListener;
import app.shared.core.listener.FemaleEditClickListener;
import app.listeners2.ProfileToggleListener;
import app.listeners2.ProfileDismissWeightClickListener;
import app.listeners2.ProfileStomachSubmitClickListener;
import app.listeners2.ProfileDismissHeightClickListener;
import app.listeners2.ProfileButtSubmitClickListener;
import app.listeners2.ProfileDismissAgeClickListener;
import app.listeners2.ProfileLegSubmitClickListener;
import app.listeners2.ProfileDismissBackClickListener;
import app.shared.core.listener.ArmSubmitClickListener;
import app.shared.core.listener.CancelButtClickListener;
import app.listeners2.ProfileDismissLegClickListener;
import app.listeners2.ProfileChestSubmitClickListener;
import app.listeners2.ProfileDismissArmClickListener;
import app.listeners2.ProfileNameSaveListener;
import app.listeners2.ProfileDismissChestClickListener;
import app.shared.core.listener.UserSpinnerItemSelectedListener;
import app.shared.core.listener.VeryWeakRowClickListener;
import app.shared.core.listener.DialogExitClickListener;
import app.shared.core.listener.MiddleRowClickListener;
import app.listeners2.ProfileDeleteClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Profile extends AppCompatActivity {

    public static final int defaultZero = 0;

    /**
     * Users read by refreshUserSpinner from UserTableHelper.getAll. The entry whose selected flag
     * is 1 becomes currentUser and fills the views; the list is replaced, not appended to, on
     * every refresh.
     */
    public List<UserRecord> userList = new ArrayList<>();
    /**
     * Chart points; this class creates the empty list and does not fill it.
     */
    public List<ChartPoint> profileList = new ArrayList<>();
    /**
     * Labels for userSpinner in display order: the selected user first, then the unselected users
     * in store order, and last a fixed "new user" entry. With N users that entry sits at position
     * N, so the spinner always has at least one item, even when the store is empty.
     */
    public List<String> spinnerNames = new ArrayList<>();
    public int selectedLevel = 0;
    public DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Series loaded in onCreate from MeasurementSaver.get for currentUser's id and today's date
     * string; its size is only logged here.
     */
    public List<DailyRecord> seriesList = new ArrayList<>();

    /**
     * Buttons of the delete/exit dialog. showDeleteDialog assigns them, so they are null until
     * that method has run once, and each call points them at the new dialog's views.
     */
    public Button deleteYesButton, deleteNoButton, backupButton, restoreButton, dialogExitButton;
    public LinearLayout deleteLayout, exitLayout;
    /**
     * The most recent delete/exit dialog. Each showDeleteDialog call replaces it with a new Dialog
     * instance.
     */
    public Dialog dialog;

    /**
     * Header panels whose taps are routed to the panel listeners set in onCreate; dalnevexRow and
     * shirdehiPanel are also shown or hidden by gender in updateGender and refreshDalnevexStatus.
     */
    public RelativeLayout weightPanel, heightPanel, genderPanel, agePanel, activityPanel, namePanel, shirdehiPanel, dalnevexRow;
    public RelativeLayout heightRow, genderRow, ageRow, activityRow, backRow, buttRow, legRow, armRow, chestRow, weightRow;
    /**
     * The five activity-level rows. highlightWorkoutButton gives the chosen one the green
     * background and resets the other four.
     */
    public RelativeLayout veryWeakRow, weakRow, middleRow, strongRow, veryStrongRow;
    /**
     * Editable rows for the name and the five measurements; loadingLayout is only bound here.
     */
    public LinearLayout nameEditRow, stomachEditRow, buttEditRow, legEditRow, armEditRow, chestEditRow, loadingLayout;

    public Button exitButton;
    public Button saveHeightButton, saveWeightButton, saveAgeButton, saveActivityButton, saveGenderButton, cancelGenderButton,
            saveStomachButton, saveButtButton, saveLegButton, saveArmButton, saveChestButton;
    public Button cancelWeightButton, cancelHeightButton, cancelAgeButton, cancelBackButton, cancelButtButton,
            cancelLegButton, cancelArmButton, cancelChestButton, cancelActivityButton, saveNameButton, cancelNameButton;

    public TextView nameText, emailText, genderText, heightText, weightText, ageText, activityText,
            backSizeText, buttSizeText, legSizeText, armSizeText, chestSizeText, versionText;
    public TextView dalnevexStatusText, shirdehiStatusText;

    public EditText stomachInput, buttInput, legInput, armInput, chestInput, nameInput;

    public ImageView genderIcon, activityIcon, femaleEditIcon, maleEditIcon, divider1, divider0,
            veryWeakIcon, weakIcon, middleIcon, strongIcon, veryStrongIcon, deleteIcon, profileImage,
            picturePreview, dalnevexIcon;

    public CardView sizeCard, newUserCard;
    /**
     * Pickers that fillUserFields sets to fixed ranges: weight 10 to 250, weight tenths 0 to 9,
     * height 50 to 300, age 5 to 100.
     */
    public NumberPicker weightPicker, heightPicker, agePicker, weightDecimalPicker;
    public Spinner userSpinner;

    /**
     * The user shown on screen. onCreate starts it as a blank UserRecord, and refreshUserSpinner
     * replaces it with the user whose selected flag is 1; if no stored user has that flag it stays
     * as it was. Its id keys every RecordStore and MeasurementSaver lookup here, and its gender
     * drives the default picture and panel visibility.
     */
    public UserRecord currentUser;
    public UserTableHelper userStore;
    public ProfileStore profileStore;
    /**
     * Built near the end of onCreate, so it is null for any code that runs before that line.
     */
    public MeasurementSaver updateDataHelper;
    /**
     * Assigned in onCreate and replaced by a fresh instance on each refreshDalnevexStatus; the
     * shirdehi dialog handlers write through whichever instance this field holds when they run.
     */
    public RecordStore recordStore;
    public SettingsHelper settingsHelper;
    public MainActivity mainActivity;
    public DailyRecord currentUserRecord;

    /**
     * picturePrefs is the "pic" file holding "whichOne" and "picFile"; buyPrefs is the "buyInfo"
     * file whose "lock" flag sets isLocked.
     */
    public SharedPreferences picturePrefs, settingsPrefs, buyPrefs;
    /**
     * Read from "lock" in buyPrefs, defaulting to false when the key is absent.
     */
    public boolean isLocked;

    /**
     * Activity level 1 to 5 and gender code, 0 or 1, copied from the user by fillUserFields.
     */
    public int activityLevel, genderCode;
    /**
     * Latest measurement values that applyMeasurement compares against size goals; they must hold
     * the new value before applyMeasurement is called for that body part.
     */
    public int stomachValue, buttValue, legValue, armValue, chestValue;

    /**
     * 1 when isLocked is false and 0 when it is true. While it is 1, a tap on the shirdehi panel
     * opens BuyKotlin instead of the mode dialogs.
     */
    public Integer buyState;
    /**
     * Goal records reloaded from RecordStore at the start of each applyMeasurement call; reached
     * size goals are updated in place after being written to the store.
     */
    public List<GoalRecord> sizeCheckRecords;
    /**
     * The current user's goal records. refreshDalnevexStatus and the deactivate confirm reload it
     * from RecordStore; the activate handler scores or clears entries in place and appends the new
     * record.
     */
    public List<GoalRecord> goalRecords;
    /**
     * Set to false at the start of applyMeasurement and to true when any size goal is closed
     * during that call.
     */
    public boolean recordSaved;
    public boolean pendingReload;
    /**
     * Ids of the active "شیردهی" and "بارداری" records, assigned by refreshDalnevexStatus and by
     * the deactivate confirm; if several active records share a kind, the last one in list order
     * wins.
     */
    public int shirdehiRecordId;
    public int dalnevexRecordId;
    /**
     * Checkbox choice in the activate dialog: 1 and 2 select the two preset modes (stored as 500
     * and 250), 3 selects manual entry.
     */
    public int shirdehiType;
    /**
     * When true, updateGender hides the dalnevex and shirdehi rows and dividers even for gender 1;
     * it starts false.
     */
    public boolean femaleDefault;
    /**
     * Whether an active "شیردهی" or "بارداری" record was found; the shirdehi panel handler uses
     * shirdehiActive to choose between the deactivate and activate dialogs.
     */
    public boolean shirdehiActive;
    public boolean dalnevexActive;

    /**
     * Gives the fields their starting values before onCreate runs. buyState starts at 1 and is
     * recomputed from buyPrefs in onCreate.
     */
    public Profile() {
        new Handler();
        buyState = 1;
        sizeCheckRecords = new ArrayList<>();
        goalRecords = new ArrayList<>();
        recordSaved = false;
        pendingReload = false;
        shirdehiRecordId = 0;
        dalnevexRecordId = 0;
        shirdehiType = 1;
        femaleDefault = false;
        shirdehiActive = false;
        dalnevexActive = false;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_profile);
        // Data stores are built with this activity as their Context, so they exist before
        // refreshUserSpinner and refreshDalnevexStatus use them.
        userStore = new UserTableHelper(this);
        profileStore = new ProfileStore(this);
        new ProfileCache(this);
        new ProfileLoader(this);
        mainActivity = new MainActivity();
        settingsHelper = new SettingsHelper(this);
        recordStore = new RecordStore(this);
        currentUser = new UserRecord();
        // Window.setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21, so older
        // devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.main_library_backgroundghamshomar));
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw behind the status bar
            // while the insets stay constant.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        emailText = findViewById(R.id.txt_profile_email);
        genderText = findViewById(R.id.txt_profile_gender);
        heightText = findViewById(R.id.txt_profile_height);
        weightText = findViewById(R.id.txt_profile_weight);
        ageText = findViewById(R.id.txt_profile_age);
        activityText = findViewById(R.id.txt_profile_active);
        backSizeText = findViewById(R.id.txt_profile_backsize);
        buttSizeText = findViewById(R.id.txt_profile_buttsize);
        legSizeText = findViewById(R.id.txt_profile_legsize);
        armSizeText = findViewById(R.id.txt_profile_armsize);
        chestSizeText = findViewById(R.id.txt_profile_chestsize);
        divider1 = findViewById(R.id.img_profile_line1);
        divider0 = findViewById(R.id.img_profile_line0);
        nameText = findViewById(R.id.txt_profile_name);
        genderIcon = findViewById(R.id.img_profile_gender);
        activityIcon = findViewById(R.id.img_profile_activity);
        femaleEditIcon = findViewById(R.id.img_profile_editgenderw);
        maleEditIcon = findViewById(R.id.img_profile_editgenderm);
        CardView weightCard = findViewById(R.id.cv_weight);
        CardView activityCard = findViewById(R.id.cv_activity);
        sizeCard = findViewById(R.id.cv_size);
        CardView nameCard = findViewById(R.id.cv_profile_Name);
        newUserCard = findViewById(R.id.cv_profile_sabtnewuser);
        nameEditRow = findViewById(R.id.ln_profile_editname);
        veryWeakRow = findViewById(R.id.rl_profile_workoutveryweak);
        weakRow = findViewById(R.id.rl_profile_workoutweak);
        middleRow = findViewById(R.id.rl_profile_workoutmiddel);
        strongRow = findViewById(R.id.rl_profile_workoutstrong);
        veryStrongRow = findViewById(R.id.rl_profile_workoutverystrong);
        stomachEditRow = findViewById(R.id.ln_profile_editstomacksize);
        buttEditRow = findViewById(R.id.ln_profile_editbuttsize);
        legEditRow = findViewById(R.id.ln_profile_editlegsize);
        armEditRow = findViewById(R.id.ln_profile_editarmsize);
        chestEditRow = findViewById(R.id.ln_profile_editchestsize);
        userSpinner = findViewById(R.id.sp_profile_name);
        ScrollView profileScroll = findViewById(R.id.sc_profile);
        weightPicker = findViewById(R.id.np_weight);
        weightDecimalPicker = findViewById(R.id.np_weightAshar);
        heightPicker = findViewById(R.id.np_height);
        agePicker = findViewById(R.id.np_age);
        veryWeakIcon = findViewById(R.id.img_profile_workoutveryweak);
        weakIcon = findViewById(R.id.img_profile_workoutweak);
        middleIcon = findViewById(R.id.img_profile_workoutmiddel);
        strongIcon = findViewById(R.id.img_profile_workoutstrong);
        veryStrongIcon = findViewById(R.id.img_profile_workoutverystrong);
        profileImage = findViewById(R.id.img_profile);
        saveHeightButton = findViewById(R.id.btn_profile_sabtheight);
        saveWeightButton = findViewById(R.id.btn_profile_sabtweight);
        saveAgeButton = findViewById(R.id.btn_profile_sabtage);
        saveActivityButton = findViewById(R.id.btn_profile_sabtactivity);
        saveGenderButton = findViewById(R.id.btn_profile_sabtgender);
        cancelGenderButton = findViewById(R.id.btn_profile_laghvgender);
        saveStomachButton = findViewById(R.id.btn_profile_sabtstomacksize);
        saveButtButton = findViewById(R.id.btn_profile_sabtbuttsize);
        saveLegButton = findViewById(R.id.btn_profile_sabtlegsize);
        saveArmButton = findViewById(R.id.btn_profile_sabtarmsize);
        saveChestButton = findViewById(R.id.btn_profile_sabtchestsize);
        deleteIcon = findViewById(R.id.img_profile_delete);
        nameInput = findViewById(R.id.edt_profile_name);
        cancelWeightButton = findViewById(R.id.btn_profile_laghvweight);
        cancelHeightButton = findViewById(R.id.btn_profile_laghvheight);
        cancelAgeButton = findViewById(R.id.btn_profile_laghvage);
        cancelBackButton = findViewById(R.id.btn_profile_laghvbacksize);
        cancelButtButton = findViewById(R.id.btn_profile_laghvbuttsize);
        cancelLegButton = findViewById(R.id.btn_profile_laghvlegsize);
        cancelArmButton = findViewById(R.id.btn_profile_laghvarmsize);
        cancelChestButton = findViewById(R.id.btn_profile_laghvchestsize);
        cancelActivityButton = findViewById(R.id.btn_profile_laghvactivity);
        saveNameButton = findViewById(R.id.btn_profile_sabtname);
        cancelNameButton = findViewById(R.id.btn_profile_laghvname);
        loadingLayout = findViewById(R.id.ln_profile_loading);
        picturePreview = findViewById(R.id.img_profile_picture);
        stomachInput = findViewById(R.id.edt_seekbar_profile_stomack);
        buttInput = findViewById(R.id.edt_seekbar_profile_butt);
        legInput = findViewById(R.id.edt_seekbar_profile_leg);
        armInput = findViewById(R.id.edt_seekbar_profile_arm);
        chestInput = findViewById(R.id.edt_seekbar_profile_chest);
        exitButton = findViewById(R.id.btn_profile_exit);
        versionText = findViewById(R.id.txt_profile_version);
        versionText.setText("نسخه 1.5.2 ba");
        // The purchase lock is read before any click handler is attached, so buyState is already
        // set when the shirdehi panel first becomes tappable.
        buyPrefs = getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
        isLocked = buyPrefs.getBoolean("lock", false);
        // Maps the lock flag to buyState: unlocked gives 1 and locked gives 0.
        buyState = !isLocked ? 1 : 0;
        dalnevexRow = findViewById(R.id.rl_dalnevex_profile);
        dalnevexStatusText = findViewById(R.id.txt_profile_dalnevex);
        shirdehiStatusText = findViewById(R.id.txt_profile_shirdehi);
        dalnevexIcon = findViewById(R.id.img_profile_dalnevex);
        ImageView shirdehiIcon = findViewById(R.id.img_profile_shirdehi);
        heightRow = findViewById(R.id.rl_height);
        genderRow = findViewById(R.id.rl_gender);
        ageRow = findViewById(R.id.rl_age);
        activityRow = findViewById(R.id.rl_activity);
        backRow = findViewById(R.id.rl_back);
        buttRow = findViewById(R.id.rl_butt);
        legRow = findViewById(R.id.rl_leg);
        armRow = findViewById(R.id.rl_arm);
        chestRow = findViewById(R.id.rl_chest);
        weightRow = findViewById(R.id.rl_weight);
        namePanel = findViewById(R.id.rl_profile_Name);
        genderPanel = findViewById(R.id.rl_gender0);
        heightPanel = findViewById(R.id.rl_height0);
        weightPanel = findViewById(R.id.rl_weight0);
        agePanel = findViewById(R.id.rl_age0);
        activityPanel = findViewById(R.id.rl_activity0);
        shirdehiPanel = findViewById(R.id.rl_shirdehi_profile0);
        // Each listener object is constructed with this activity and handles one view's taps; the
        // save buttons and pickers get their listeners further down.
        veryWeakRow.setOnClickListener(new VeryWeakRowClickListener(this));
        weakRow.setOnClickListener(new WeakRowClickListener(this));
        middleRow.setOnClickListener(new MiddleRowClickListener(this));
        strongRow.setOnClickListener(new ProfileStrongRowClickListener(this));
        veryStrongRow.setOnClickListener(new VeryStrongRowClickListener(this));
        weightPanel.setOnClickListener(new WeightPanelClickListener(this));
        heightPanel.setOnClickListener(new HeightPanelClickListener(this));
        genderPanel.setOnClickListener(new GenderPanelClickListener(this));
        cancelGenderButton.setOnClickListener(new ProfileDismissGenderClickListener(this));
        agePanel.setOnClickListener(new ProfileShowAgeClickListener(this));
        activityPanel.setOnClickListener(new ProfileShowActivityClickListener(this));
        sizeCard.setOnClickListener(new SizeCardClickListener(this));
        stomachEditRow.setOnClickListener(new StomachRowClickListener(this));
        buttEditRow.setOnClickListener(new ButtRowClickListener(this));
        legEditRow.setOnClickListener(new LegRowClickListener(this));
        armEditRow.setOnClickListener(new ArmRowClickListener(this));
        chestEditRow.setOnClickListener(new ChestRowClickListener(this));
        newUserCard.setOnClickListener(new NewUserClickListener(this));
        maleEditIcon.setOnClickListener(new MaleEditClickListener(this));
        femaleEditIcon.setOnClickListener(new FemaleEditClickListener(this));
        cancelWeightButton.setOnClickListener(new ProfileDismissWeightClickListener(this));
        cancelHeightButton.setOnClickListener(new ProfileDismissHeightClickListener(this));
        cancelAgeButton.setOnClickListener(new ProfileDismissAgeClickListener(this));
        cancelBackButton.setOnClickListener(new ProfileDismissBackClickListener(this));
        cancelButtButton.setOnClickListener(new CancelButtClickListener(this));
        cancelLegButton.setOnClickListener(new ProfileDismissLegClickListener(this));
        cancelArmButton.setOnClickListener(new ProfileDismissArmClickListener(this));
        cancelChestButton.setOnClickListener(new ProfileDismissChestClickListener(this));
        cancelActivityButton.setOnClickListener(new CancelActivityClickListener(this));
        namePanel.setOnClickListener(new NamePanelClickListener(this));
        cancelNameButton.setOnClickListener(new CancelNameClickListener(this));
        deleteIcon.setOnClickListener(new ProfileDeleteClickListener(this));
        picturePreview.setOnClickListener(new PicShowClickListener(this));
        exitButton.setOnClickListener(new ProfileExitClickListener(this));
        // The dalnevex row is wired to a listener built with this activity; the shirdehi panel
        // gets its handler later from refreshDalnevexStatus.
        dalnevexRow.setOnClickListener(new ProfileBuyClickListener(this));
        // Must run before the lines that read currentUser.id and currentUser.gender, because it is
        // what replaces the blank UserRecord with the selected user and fills the views and
        // pickers.
        refreshUserSpinner();
        userSpinner.setOnItemSelectedListener(new UserSpinnerItemSelectedListener(this));
        Log.i("devone", "loadPictures: ");
        // Glide loads the static drawables into the activity icons and the header and dalnevex
        // images.
        Glide.with(this).load(R.drawable.ic_workout_very_weak).into(veryWeakIcon);
        Glide.with(this).load(R.drawable.ic_workout_weak).into(weakIcon);
        Glide.with(this).load(R.drawable.ic_workout_midlle).into(middleIcon);
        Glide.with(this).load(R.drawable.ic_workout_strong).into(strongIcon);
        Glide.with(this).load(R.drawable.ic_workout_verystrong).into(veryStrongIcon);
        Glide.with(this).load(R.drawable.img_leaf2).into(profileImage);
        Glide.with(this).load(R.drawable.ic_pregnant_woman).into(dalnevexIcon);
        // MeasurementSaver is created only here, after refreshUserSpinner, so the query below uses
        // the selected user's id and not the blank record's.
        updateDataHelper = new MeasurementSaver(this);
        // Loads the saved series for the current user and today's date.
        seriesList = updateDataHelper.get(this.currentUser.id, getCurrentDate());
        Log.i("devtwo", ToastHelper.newBuilder("updatedata: ").append(seriesList.size()).toString());
        saveWeightButton.setOnClickListener(new SaveWeightClickListener(this));
        saveHeightButton.setOnClickListener(new SaveHeightClickListener(this));
        saveAgeButton.setOnClickListener(new SaveAgeClickListener(this));
        // Value-change listeners on the pickers; fillUserFields must have set their ranges first,
        // which refreshUserSpinner did when a selected user existed.
        weightPicker.setOnValueChangedListener(new WeightValueChangeListener(this));
        weightDecimalPicker.setOnValueChangedListener(new WeightDecimalChangeListener(this));
        heightPicker.setOnValueChangedListener(new HeightValueChangeListener(this));
        agePicker.setOnValueChangedListener(new AgeValueChangeListener(this));
        saveActivityButton.setOnClickListener(new SaveActivityClickListener(this));
        saveGenderButton.setOnClickListener(new ProfileToggleListener(this));
        saveStomachButton.setOnClickListener(new ProfileStomachSubmitClickListener(this));
        saveButtButton.setOnClickListener(new ProfileButtSubmitClickListener(this));
        saveLegButton.setOnClickListener(new ProfileLegSubmitClickListener(this));
        saveArmButton.setOnClickListener(new ArmSubmitClickListener(this));
        saveChestButton.setOnClickListener(new ProfileChestSubmitClickListener(this));
        saveNameButton.setOnClickListener(new ProfileNameSaveListener(this));

        // Runs last so that, when no picture choice is stored, the default image follows the
        // gender of the user loaded above.
        loadPicture();
    }

    /**
     * Today's date as formatted by DeviceInfo; used as the date string for MeasurementSaver
     * queries and as start and end dates of goal records.
     */
    public final String getCurrentDate() {
        return deviceInfo.currentDate();
    }

    /**
     * Current time as formatted by ToastHelper.formatNow with the "time" key; stored as start and
     * end times of goal records.
     */
    public final String getCurrentTime() {
        return ToastHelper.formatNow("time");
    }

    /**
     * Checks inputValue one character at a time. For "datDare" the first character must be a digit
     * and later ones a digit or '.', so "72.5" passes and ".5" fails at index 0. For "datNdare"
     * every character must be a digit, so "72.5" fails at the dot. An empty string passes either
     * type because the loop never runs, and any other inputType returns true. The check looks only
     * at single characters, so "1.2.3" passes "datDare".
     */
    public static boolean isValidInput(Profile profile, String inputType, String inputValue) {
        String[] validDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] validDigitsAndDot = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."};
        if (inputType.equals("datDare")) {
            boolean isValid = false;
            char[] charArr = inputValue.toCharArray();
            for (int i = 0; i < charArr.length; i++) {
                if (i == 0) {
                    // Digit lookup for the first character; a leading '.' finds no match and
                    // leaves isValid false.
                    for (int j = 0; j < validDigits.length; j++) {
                        if (validDigits[j].equals(String.valueOf(charArr[i]))) {
                            isValid = true;
                            // Setting j to the array length ends the inner search once a match is
                            // found.
                            j = validDigits.length;
                        }
                    }
                    // isValid is false here, so this returns false on the first bad character.
                    if (!isValid) {
                        return isValid;
                    }
                } else {
                    // Reset before each later character, so one earlier match cannot carry over to
                    // this character.
                    isValid = false;
                    for (int j = 0; j < validDigitsAndDot.length; j++) {
                        if (validDigitsAndDot[j].equals(String.valueOf(charArr[i]))) {
                            isValid = true;
                            j = validDigitsAndDot.length;
                        }
                    }
                    if (!isValid) {
                        return isValid;
                    }
                }
            }
            return true;
        } else if (inputType.equals("datNdare")) {
            boolean isValid = false;
            char[] charArr = inputValue.toCharArray();
            for (int i = 0; i < charArr.length; i++) {
                if (i == 0) {
                    for (int j = 0; j < validDigits.length; j++) {
                        // Compares chars directly rather than building one-character strings;
                        // either way only '0' to '9' match.
                        if (validDigits[j].charAt(0) == charArr[i]) {
                            isValid = true;
                            j = validDigits.length;
                        }
                    }
                    if (!isValid) {
                        return isValid;
                    }
                } else {
                    isValid = false;
                    // Later characters use the same digit-only set, so any '.', sign or space
                    // rejects the value.
                    for (int j = 0; j < validDigits.length; j++) {
                        if (validDigits[j].charAt(0) == charArr[i]) {
                            isValid = true;
                            j = validDigits.length;
                        }
                    }
                    if (!isValid) {
                        return isValid;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Reloads users, refreshes the on-screen fields for the selected user, and rebuilds the
     * spinner labels. Callers can run it again after adding, renaming or switching users, since
     * each call rebuilds the list and the adapter.
     */
    public final void refreshUserSpinner() {
        userList.clear();
        // A new helper and a fresh getAll result replace the list, so stale entries from an
        // earlier call do not remain.
        userStore = new UserTableHelper(this);
        userList = userStore.getAll();
        if (userList.size() > 0) {
            // The loop does not stop at the first match: if several users had selected == 1,
            // fillUserFields would run for each and the last one would remain as currentUser.
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).selected == 1) {
                    fillUserFields(userList.get(i));
                    currentUser = userList.get(i);
                }
            }
        } else {
            // Shown only when the store returns no users. If users exist but none is selected, no
            // toast appears and currentUser keeps its earlier value.
            Toast customToast = ToastHelper.createToast(this,
                    ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            TextView text = customToast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(text, "هیچ کاربری انتخاب نشده", customToast, Toast.LENGTH_SHORT);
        }
        // Two passes put the selected user's name at position 0, where the spinner shows it by
        // default; unselected names follow in store order.
        spinnerNames.clear();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).selected == 1) {
                spinnerNames.add(userList.get(i).name);
            }
        }
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).selected == 0) {
                spinnerNames.add(userList.get(i).name);
            }
        }
        // The final entry is the new-user item; with three users it sits at position 3.
        spinnerNames.add("+  کاربر جدید");
        // spinner_profile_up styles the collapsed spinner and spinner_profile the dropdown rows.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_profile_up, spinnerNames);
        dataAdapter.setDropDownViewResource(R.layout.spinner_profile);
        userSpinner.setAdapter(dataAdapter);
    }

    /**
     * Resets all five activity rows to the plain background, then gives the passed row the green
     * one, so only one row is highlighted. The reset must come first or the chosen row would be
     * overwritten when it is one of the five.
     */
    public final void highlightWorkoutButton(RelativeLayout button) {
        Log.i("devone", "btnsLoadBackground: ");
        veryWeakRow.setBackground(ContextCompat.getDrawable(Profile.this, R.drawable.background_click_main2));
        weakRow.setBackground(ContextCompat.getDrawable(Profile.this, R.drawable.background_click_main2));
        middleRow.setBackground(ContextCompat.getDrawable(Profile.this, R.drawable.background_click_main2));
        strongRow.setBackground(ContextCompat.getDrawable(Profile.this, R.drawable.background_click_main2));
        veryStrongRow.setBackground(ContextCompat.getDrawable(Profile.this, R.drawable.background_click_main2));
        button.setBackground(ContextCompat.getDrawable(Profile.this, R.drawable.background_light_green));
    }

    /**
     * Gender 0 shows the male label and icons and hides the dalnevex and shirdehi rows with their
     * dividers. Gender 1 shows the female label and icons, and shows those rows only while
     * femaleDefault is false. Any other value changes nothing.
     */
    public final void updateGender(int type) {
        if (type == 0) {
            genderText.setText("مرد");
            Glide.with(this).load(R.drawable.ic_man2).into(genderIcon);
            Glide.with(this).load(R.drawable.img_man).into(maleEditIcon);
            Glide.with(this).load(R.drawable.img_woman2).into(femaleEditIcon);
            dalnevexRow.setVisibility(View.GONE);
            shirdehiPanel.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider0.setVisibility(View.GONE);
        } else if (type == 1) {
            genderText.setText("زن");
            Glide.with(this).load(R.drawable.ic_woman2).into(genderIcon);
            Glide.with(this).load(R.drawable.img_woman).into(femaleEditIcon);
            Glide.with(this).load(R.drawable.img_man2).into(maleEditIcon);
            if (!femaleDefault) {
                dalnevexRow.setVisibility(View.VISIBLE);
                shirdehiPanel.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);
                divider0.setVisibility(View.VISIBLE);
            } else {
                dalnevexRow.setVisibility(View.GONE);
                shirdehiPanel.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
                divider0.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the profile picture from "whichOne" in the "pic" preferences: empty picks a drawable
     * from currentUser.gender (non-zero gives img_girl, zero gives img_boy); "1", "2" and "3" pick
     * fixed drawables; "4" with a non-empty "picFile" loads that file. Any other value, including
     * "4" with an empty path, returns and leaves the current image. Disk and memory caching are
     * both off, so a new image saved at the same path is read again rather than served from cache.
     */
    public final void loadPicture() {
        String choice;
        String file;
        picturePrefs = getSharedPreferences("pic", Context.MODE_PRIVATE);
        choice = picturePrefs.getString("whichOne", "");
        file = picturePrefs.getString("picFile", "");
        RequestBuilder<?> request = null;
        if (choice.equals("")) {
            if (currentUser.gender != 0) {
                request = Glide.with(this).load(R.drawable.img_girl);
            } else {
                request = Glide.with(this).load(R.drawable.img_boy);
            }
        } else if (choice.equals("1")) {
            request = Glide.with(this).load(R.drawable.img_boy);
        } else if (choice.equals("2")) {
            request = Glide.with(this).load(R.drawable.img_girl);
        } else if (choice.equals("3")) {
            request = Glide.with(this).load(R.drawable.img_babyboy);
        } else if (choice.equals("4") && file.length() > 0) {
            File imgFile = new File(file);
            // Clearing the old drawable first keeps the previous picture from showing while Glide
            // loads the file.
            picturePreview.setImageDrawable(null);
            request = Glide.with(this).load(imgFile);
        } else {
            return;
        }
        // request is non-null here because each branch that reaches this line assigns it;
        // circleCrop makes the image round.
        request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).circleCrop().into(picturePreview);
    }

    /**
     * Request code 10005 is shared with the gallery pick. The gallery opens only when that code
     * comes back with its first permission granted; any other outcome, including an empty result
     * array, shows the file-access toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10005 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            Toast customToast = ToastHelper.createToast(this,
                    ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            TextView text = customToast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(text, "جزیره برای انتخاب عکس,دسترسی به فایل نیاز داره", customToast, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Opens a picker over external image media; its result returns to onActivityResult under
     * request code 10005.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10005);
    }

    /**
     * Turns the picked image's content Uri into a file path through the MediaStore DATA column. A
     * non-empty path is saved as "picFile" with "whichOne" set to "4", so later loadPicture calls
     * show it. A null path skips both the save and the display.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10005 && resultCode == RESULT_OK && data != null) {
            Uri imgUri = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(imgUri, filePath, null, null, null);
            // Moves to the single row the query returns so the DATA column can be read.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePath[0]);
            String imagePath = cursor.getString(columnIndex);
            // The cursor is closed as soon as the path string is read; only the string is used
            // afterwards.
            cursor.close();
            if (imagePath != null) {
                if (imagePath.length() > 0) {
                    picturePrefs = getSharedPreferences("pic", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = picturePrefs.edit();
                    editor.putString("picFile", imagePath);
                    editor.putString("whichOne", "4");
                    editor.apply();
                }
                // An empty but non-null path is not saved, yet it still reaches this load.
                File imgFile = new File(imagePath);
                picturePreview.setImageDrawable(null);
                Glide.with(this).load(imgFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).circleCrop()
                        .into(picturePreview);
            }
            // Returns so a handled pick is not passed on to super; other results fall through to
            // AppCompatActivity.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Levels 1 to 5 set the label, the header icon and the highlighted row together; any other
     * level leaves all three as they were, so no row is highlighted.
     */
    public final void updateActivity(int level) {
        if (level == 1) {
            activityText.setText("خیلی کم");
            Glide.with(this).load(R.drawable.ic_workout_very_weak).into(activityIcon);
            highlightWorkoutButton(veryWeakRow);
        } else if (level == 2) {
            activityText.setText("کم");
            Glide.with(this).load(R.drawable.ic_workout_weak).into(activityIcon);
            highlightWorkoutButton(weakRow);
        } else if (level == 3) {
            activityText.setText("متوسط");
            Glide.with(this).load(R.drawable.ic_workout_midlle).into(activityIcon);
            highlightWorkoutButton(middleRow);
        } else if (level == 4) {
            activityText.setText("زیاد");
            Glide.with(this).load(R.drawable.ic_workout_strong).into(activityIcon);
            highlightWorkoutButton(strongRow);
        } else if (level == 5) {
            activityText.setText("خیلی زیاد");
            Glide.with(this).load(R.drawable.ic_workout_verystrong).into(activityIcon);
            highlightWorkoutButton(veryStrongRow);
        }
    }

    /**
     * Pushes one UserRecord into every profile view: text fields with unit suffixes, the email
     * with fallback, all four pickers, the activity and gender displays, and hints on the
     * measurement inputs. refreshUserSpinner calls it for the selected user before making that
     * user currentUser.
     */
    public final void fillUserFields(UserRecord user) {
        nameText.setText(user.name);
        // Each call passes a value, a unit suffix and the target TextView to
        // ToastHelper.appendAndSetText with a fresh StringBuilder; age and activity get an empty
        // suffix.
        ToastHelper.appendAndSetText(new StringBuilder(), user.height, " cm ", heightText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.weight, " kg ", weightText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.age, "", ageText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.backSize, " cm ", backSizeText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.buttSize, " cm ", buttSizeText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.legSize, " cm ", legSizeText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.armSize, " cm ", armSizeText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.chestSize, " cm ", chestSizeText);
        ToastHelper.appendAndSetText(new StringBuilder(), user.activity, "", activityText);
        // "khali" marks an empty address: the primary email is used unless it equals "khali", then
        // the alternative email under the same rule, and otherwise the field is blanked.
        if (!user.email.equals("khali")) {
            emailText.setText(user.email);
        } else if (user.alternativeEmail.equals("khali")) {
            emailText.setText("");
        } else {
            emailText.setText(user.alternativeEmail);
        }
        // Splits the weight for the two pickers. For 72.3 stored as a float, the fraction is about
        // 0.2999992; rounding 2.999992 gives 3, then /10 and *10 give 3, so the pickers show 72
        // and 3.
        int wholePart = (int) user.weight;
        double decimalPart = user.weight - wholePart;
        int decimalPartInt = (int) (float) (Math.round(decimalPart * 10.0) / 10.0 * 10.0);
        // A fraction of .95 or more rounds to 10 tenths, carried into the whole part: 72.96 gives 73.0.
        if (decimalPartInt == 10) {
            wholePart++;
            decimalPartInt = 0;
        }
        int height = user.height;
        int age = user.age;
        Log.i("devone", "numberr: ");
        if (weightPicker != null) {
            // Min and max are set before setValue so the value is checked against this range and
            // not the picker's earlier one.
            weightPicker.setMinValue(10);
            weightPicker.setMaxValue(250);
            weightPicker.setValue(wholePart);
            weightPicker.setWrapSelectorWheel(true);
        }
        if (weightDecimalPicker != null) {
            weightDecimalPicker.setMinValue(0);
            weightDecimalPicker.setMaxValue(9);
            weightDecimalPicker.setValue(decimalPartInt);
            weightDecimalPicker.setWrapSelectorWheel(true);
        }
        if (heightPicker != null) {
            heightPicker.setMinValue(50);
            heightPicker.setMaxValue(300);
            heightPicker.setValue(height);
            heightPicker.setWrapSelectorWheel(true);
        }
        if (agePicker != null) {
            agePicker.setMinValue(5);
            agePicker.setMaxValue(100);
            agePicker.setValue(age);
            agePicker.setWrapSelectorWheel(true);
        }
        // The codes are kept in fields and rendered at once, so the activity row highlight and the
        // gender panels match the loaded user.
        activityLevel = user.activity;
        updateActivity(activityLevel);
        genderCode = user.gender;
        updateGender(genderCode);
        // Hints show the stored measurements, so an empty input still shows the current value.
        stomachInput.setHint("" + user.backSize);
        buttInput.setHint("" + user.buttSize);
        legInput.setHint("" + user.legSize);
        armInput.setHint("" + user.armSize);
        chestInput.setHint("" + user.chestSize);
    }

    /**
     * Resets the status labels and flags, shows or hides the shirdehi and dalnevex rows by gender,
     * then reloads the current user's goal records and marks which kinds are active. Unlike
     * updateGender, visibility here depends only on currentUser.gender, so any non-zero gender
     * shows the rows. It ends by installing a fresh click handler on the shirdehi panel, which
     * reads the flags set here.
     */
    public final void refreshDalnevexStatus() {
        dalnevexStatusText.setText("غیر فعال");
        dalnevexActive = false;
        shirdehiActive = false;
        if (currentUser.gender == 0) {
            dalnevexRow.setVisibility(View.GONE);
            shirdehiPanel.setVisibility(View.GONE);
        } else {
            dalnevexRow.setVisibility(View.VISIBLE);
            shirdehiPanel.setVisibility(View.VISIBLE);
        }
        goalRecords.clear();
        recordStore = new RecordStore(this);
        // A new RecordStore replaces the field before loading, and the dialog handlers installed
        // below use whichever instance the field holds when they run.
        goalRecords = recordStore.loadRecords(currentUser.id);
        int type = 0;
        if (goalRecords.size() > 0) {
            for (int i = 0; i < goalRecords.size(); i++) {
                // Status 1 marks an active record; the label text and shirdehiActive come only
                // from active records.
                if (goalRecords.get(i).status == 1) {
                    if (goalRecords.get(i).kind.equals("بارداری")) {
                        dalnevexRecordId = goalRecords.get(i).id;
                        dalnevexStatusText.setText("فعال");
                        dalnevexActive = true;
                    } else if (goalRecords.get(i).kind.equals("شیردهی")) {
                        shirdehiRecordId = goalRecords.get(i).id;
                        shirdehiActive = true;
                        // The active shirdehi record's type becomes the mode label below: 250 and
                        // 500 are the two preset modes and anything else is manual.
                        type = goalRecords.get(i).type;
                    }
                }
            }
        }
        if (!shirdehiActive) {
            shirdehiStatusText.setText("غیر فعال");
        } else if (type == 250) {
            shirdehiStatusText.setText("فعال (حالت پیش فرض به همراه کمک غذا)");
        } else if (type == 500) {
            shirdehiStatusText.setText("فعال ( حالت پیش فرض )");
        } else {
            shirdehiStatusText.setText("فعال ( حالت دستی )");
        }
        // Installed anew on every call, so the handler always sees the flags from the latest
        // reload; onResume and the activate path both trigger that reload.
        shirdehiPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {
                // While buyState is 1, the panel leads to BuyKotlin whatever the status is; both
                // mode dialogs need buyState other than 1.
                if (buyState == 1) {
                    startActivity(new Intent(Profile.this, BuyKotlin.class));
                } else if (shirdehiActive) {
                    // Dialog asking to turn the breastfeeding mode off
                    Dialog dialog = new Dialog(Profile.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog.getWindow();
                    // Shares one layout with other dialogs: three panels are hidden and only the
                    // deactivate panel shows.
                    dialog.setContentView(R.layout.dialog_dalnevex_safe_asli_calery);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Not cancelable, so only the two text buttons can close it.
                    dialog.setCancelable(false);
                    LinearLayout p1 = dialog.findViewById(R.id.ll_dialog_dalnevex_safe_asli1);
                    LinearLayout p2 = dialog.findViewById(R.id.ll_dialog_dalnevex_safe_asli2);
                    LinearLayout p3 = dialog.findViewById(R.id.ll_dialog_dalnevex_safe_asli3);
                    LinearLayout p4 = dialog.findViewById(R.id.ll_dialog_shirdehi_laghv);
                    p1.setVisibility(View.GONE);
                    p2.setVisibility(View.GONE);
                    p3.setVisibility(View.GONE);
                    p4.setVisibility(View.VISIBLE);
                    TextView cancel = dialog.findViewById(R.id.txt_dialog_shirdehi2_laghv);
                    TextView confirm = dialog.findViewById(R.id.txt_dialog_shirdehi2_taeed);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reloads the records instead of using goalRecords, so the id found
                            // comes from the store as it is now; the last active "شیردهی" record
                            // in list order wins.
                            goalRecords.clear();
                            RecordStore store = new RecordStore(Profile.this);
                            goalRecords = store.loadRecords(currentUser.id);
                            boolean flag = false;
                            if (goalRecords.size() > 0) {
                                for (int i = 0; i < goalRecords.size(); i++) {
                                    if (goalRecords.get(i).status == 1
                                            && goalRecords.get(i).kind.equals("شیردهی")) {
                                        shirdehiRecordId = goalRecords.get(i).id;
                                        flag = true;
                                    }
                                }
                            }
                            if (flag) {
                                // The record is closed with status 0 and empty end fields, and the
                                // success toast shows only when one was found.
                                recordStore.clearRecord(shirdehiRecordId, 0, "", "", "");
                                Toast customToast = ToastHelper.createToast(Profile.this,
                                        ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                TextView text = customToast.getView().findViewById(R.id.txt_customToast);
                                ToastHelper.showToast(text, "حالت شیردهی با موفقیت غیر فعال شد", customToast, Toast.LENGTH_SHORT);
                            }
                            // The label and flag are reset even when no active record was found,
                            // so the panel shows inactive after confirm either way.
                            shirdehiStatusText.setText("غیر فعال");
                            shirdehiActive = false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Dialog for choosing the breastfeeding mode
                    Dialog dialog = new Dialog(Profile.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog.getWindow();
                    dialog.setContentView(R.layout.dialog_dalnevex_safe_asli_calery);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(false);
                    LinearLayout p1 = dialog.findViewById(R.id.ll_dialog_dalnevex_safe_asli1);
                    LinearLayout p2 = dialog.findViewById(R.id.ll_dialog_dalnevex_safe_asli2);
                    LinearLayout p3 = dialog.findViewById(R.id.ll_dialog_dalnevex_safe_asli3);
                    p1.setVisibility(View.GONE);
                    p2.setVisibility(View.GONE);
                    p3.setVisibility(View.VISIBLE);
                    // The three checkboxes act as a single choice: checking one unchecks the other
                    // two and sets shirdehiType, and only the third shows the manual input and its
                    // details text.
                    CheckBox checkbox0 = dialog.findViewById(R.id.checkbox_dialog_dalnevex_1);
                    CheckBox checkbox1 = dialog.findViewById(R.id.checkbox_dialog_dalnevex_2);
                    CheckBox checkbox2 = dialog.findViewById(R.id.checkbox_dialog_dalnevex_3);
                    EditText manualInput = dialog.findViewById(R.id.edt_dialog_shirdehi_halate_dasti);
                    TextView detailsText = dialog.findViewById(R.id.txt_dialog_dalnevex_tozihate_bishtar);
                    TextView ok = dialog.findViewById(R.id.txt_dialog_shirdehi_sabt);
                    TextView cancel = dialog.findViewById(R.id.txt_dialog_shirdehi_laghv);
                    // Opens with the first option checked and shirdehiType 1, hiding the manual
                    // input.
                    checkbox0.setChecked(true);
                    shirdehiType = 1;
                    manualInput.setVisibility(View.GONE);
                    detailsText.setVisibility(View.GONE);
                    // Unchecking the only checked box re-checks it, so one option always stays on.
                    // When checkbox1 is turned on it unchecks checkbox0; this listener then sees
                    // checkbox1 checked and leaves it off.
                    checkbox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            if (isChecked) {
                                checkbox1.setChecked(false);
                                checkbox2.setChecked(false);
                                shirdehiType = 1;
                                manualInput.setVisibility(View.GONE);
                                detailsText.setVisibility(View.GONE);
                            } else {
                                if (!checkbox1.isChecked() && !checkbox2.isChecked()) {
                                    checkbox0.setChecked(true);
                                }
                            }
                        }
                    });
                    checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            if (isChecked) {
                                checkbox0.setChecked(false);
                                checkbox2.setChecked(false);
                                shirdehiType = 2;
                                manualInput.setVisibility(View.GONE);
                                detailsText.setVisibility(View.GONE);
                            } else {
                                if (!checkbox0.isChecked() && !checkbox2.isChecked()) {
                                    checkbox1.setChecked(true);
                                }
                            }
                        }
                    });
                    checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            if (isChecked) {
                                checkbox0.setChecked(false);
                                checkbox1.setChecked(false);
                                shirdehiType = 3;
                                manualInput.setVisibility(View.VISIBLE);
                                detailsText.setVisibility(View.VISIBLE);
                            } else {
                                if (!checkbox0.isChecked() && !checkbox1.isChecked()) {
                                    checkbox2.setChecked(true);
                                }
                            }
                        }
                    });
                    // Before the new "شیردهی" record is added, active weight goals are scored and
                    // closed, and active "ورزش" and "بارداری" records are cleared. Both branches
                    // share that loop and differ only in how the stored type is chosen.
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Manual mode rejects an empty field, then any non-digit character
                            // through the "datNdare" check, so signs, spaces and dots are refused
                            // before the number is parsed.
                            if (shirdehiType == 3) {
                                if (ToastHelper.textEquals(manualInput, "")) {
                                    Toast customToast = ToastHelper.createToast(Profile.this,
                                            ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                                    TextView text = customToast.getView().findViewById(R.id.txt_customToastDeny);
                                    ToastHelper.showToast(text, "هیچ مقداری وارد نکرده اید", customToast, Toast.LENGTH_SHORT);
                                    return;
                                }
                                if (!isValidInput(Profile.this, "datNdare", manualInput.getText().toString().trim())) {
                                    Toast customToast = ToastHelper.createToast(Profile.this,
                                            ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                                    TextView text = customToast.getView().findViewById(R.id.txt_customToastDeny);
                                    ToastHelper.showToast(text, "لطفا مقادیر صحیح وارد کنید", customToast, Toast.LENGTH_SHORT);
                                    return;
                                }
                                // Parsed only after the digit check, so the value is a
                                // non-negative whole number.
                                int typeValue = ToastHelper.textToInt(manualInput);
                                // Walks goalRecords as last loaded by refreshDalnevexStatus or the
                                // deactivate confirm, not a fresh read.
                                for (int i = 0; i < goalRecords.size(); i++) {
                                    if (goalRecords.get(i).kind.equals("وزن")) {
                                        if (goalRecords.get(i).status == 1) {
                                            float target = goalRecords.get(i).targetValue;
                                            float currentWeight = currentUser.weight;
                                            int goalType = goalRecords.get(i).type;
                                            int newResult;
                                            // Decides whether the active weight goal was reached
                                            // at the current weight. A positive type is reached at
                                            // or above targetValue, a negative type at or below it,
                                            // and type 0 within one unit either side, upper edge
                                            // excluded. For example, targetValue 70, type 0 and
                                            // weight 70.5 gives 69 <= 70.5 < 71, so newResult is
                                            // 1.
                                            if (goalType > 0 ? target <= currentWeight
                                                    : goalType == 0 ? target - 1f <= currentWeight && currentWeight < target + 1f
                                                    : goalType < 0 && target >= currentWeight) {
                                                newResult = 1;
                                            } else {
                                                newResult = 0;
                                            }
                                            // Writes status 0, the computed result, the current
                                            // weight as final value, and the current date, time
                                            // and millis; the lines after mirror this in the
                                            // cached record so the list matches the store.
                                            recordStore.updateRecord(goalRecords.get(i).id, 0, newResult, currentWeight, getCurrentDate(), getCurrentTime(), System.currentTimeMillis());
                                            goalRecords.get(i).status = 0;
                                            goalRecords.get(i).result = newResult;
                                            goalRecords.get(i).finalValue = currentWeight;
                                            goalRecords.get(i).endDate = getCurrentDate();
                                            goalRecords.get(i).endTime = getCurrentTime();
                                            goalRecords.get(i).updatedAt = System.currentTimeMillis();
                                        }
                                    } else if ((goalRecords.get(i).kind.equals("ورزش") && goalRecords.get(i).status == 1) || (goalRecords.get(i).kind.equals("بارداری") && goalRecords.get(i).status == 1)) {
                                        // Active "ورزش" and "بارداری" records are cleared instead
                                        // of scored, and end up with status 0 and empty end
                                        // fields. That is why dalnevexStatusText is set back to
                                        // inactive after the insert.
                                        recordStore.clearRecord(goalRecords.get(i).id, 0, "", "", "");
                                        goalRecords.get(i).status = 0;
                                        goalRecords.get(i).endDate = "";
                                        goalRecords.get(i).endTime = "";
                                        goalRecords.get(i).endNote = "";
                                    }
                                }
                                // The manual mode stores the typed number as type.
                                // refreshDalnevexStatus labels 250 and 500 as the default modes and
                                // any other value as manual, so typing 250 or 500 here later reads
                                // back as a default mode.
                                GoalRecord r = new GoalRecord();
                                r.userId = currentUser.id;
                                r.startValue = 0.0F;
                                r.finalValue = 0.0F;
                                r.targetValue = 0.0F;
                                r.type = typeValue;
                                r.startDate = getCurrentDate();
                                r.endDate = "";
                                r.note = "";
                                r.startDayMillis = System.currentTimeMillis();
                                r.updatedAt = 0L;
                                r.targetDayMillis = 0L;
                                r.startTime = getCurrentTime();
                                r.endTime = "";
                                r.kind = "شیردهی";
                                // Status 1 marks the new record active, so the next
                                // refreshDalnevexStatus finds it and sets shirdehiRecordId.
                                r.status = 1;
                                r.result = 0;
                                r.endNote = "";
                                r.detail = "";
                                r.label = "";
                                r.days = 0;
                                r.steps = 0;
                                r.level = 0;
                                r.valueB = 0.0F;
                                r.valueC = 0.0F;
                                r.valueD = 0.0F;
                                // Stored first, then added to the cached list so the in-memory
                                // records include it without a reload.
                                recordStore.insertRecord(r);
                                goalRecords.add(r);
                                Toast customToast = ToastHelper.createToast(Profile.this,
                                        ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                TextView text = customToast.getView().findViewById(R.id.txt_customToast);
                                ToastHelper.showToast(text, "حالت شیردهی با موفقیت فعال شد", customToast, Toast.LENGTH_SHORT);
                                // This path sets the label and flag directly without a reload;
                                // shirdehiRecordId is next set by refreshDalnevexStatus or the
                                // deactivate confirm.
                                shirdehiStatusText.setText("فعال ( حالت دستی )");
                                dalnevexStatusText.setText("غیر فعال");
                                shirdehiActive = true;
                            } else {
                                // shirdehiType maps to the stored type: 2 becomes 250, and 1 (the
                                // only other value reaching this branch) becomes 500. Those are
                                // the two numbers refreshDalnevexStatus recognises as default
                                // modes.
                                int typeValue = shirdehiType == 2 ? 250 : 500;
                                for (int i = 0; i < goalRecords.size(); i++) {
                                    if (goalRecords.get(i).kind.equals("وزن")) {
                                        if (goalRecords.get(i).status == 1) {
                                            float target = goalRecords.get(i).targetValue;
                                            float currentWeight = currentUser.weight;
                                            int goalType = goalRecords.get(i).type;
                                            int newResult;
                                            if (goalType > 0 ? target <= currentWeight
                                                    : goalType == 0 ? target - 1f <= currentWeight && currentWeight < target + 1f
                                                    : goalType < 0 && target >= currentWeight) {
                                                newResult = 1;
                                            } else {
                                                newResult = 0;
                                            }
                                            // Same scoring as the manual path: status 0, computed
                                            // result, current weight as final value, and the
                                            // current date, time and millis.
                                            recordStore.updateRecord(goalRecords.get(i).id, 0, newResult, currentWeight, getCurrentDate(), getCurrentTime(), System.currentTimeMillis());
                                            goalRecords.get(i).status = 0;
                                            goalRecords.get(i).result = newResult;
                                            goalRecords.get(i).finalValue = currentWeight;
                                            goalRecords.get(i).endDate = getCurrentDate();
                                            goalRecords.get(i).endTime = getCurrentTime();
                                            goalRecords.get(i).updatedAt = System.currentTimeMillis();
                                        }
                                    } else if ((goalRecords.get(i).kind.equals("ورزش") && goalRecords.get(i).status == 1) || (goalRecords.get(i).kind.equals("بارداری") && goalRecords.get(i).status == 1)) {
                                        recordStore.clearRecord(goalRecords.get(i).id, 0, "", "", "");
                                        goalRecords.get(i).status = 0;
                                        goalRecords.get(i).endDate = "";
                                        goalRecords.get(i).endTime = "";
                                        goalRecords.get(i).endNote = "";
                                    }
                                }
                                // Identical to the manual record except for type, which here is
                                // 250 or 500.
                                GoalRecord record = new GoalRecord();
                                record.userId = currentUser.id;
                                record.startValue = 0.0F;
                                record.finalValue = 0.0F;
                                record.targetValue = 0.0F;
                                record.type = typeValue;
                                record.startDate = getCurrentDate();
                                record.endDate = "";
                                record.note = "";
                                record.startDayMillis = System.currentTimeMillis();
                                record.updatedAt = 0L;
                                record.targetDayMillis = 0L;
                                record.startTime = getCurrentTime();
                                record.endTime = "";
                                record.kind = "شیردهی";
                                record.status = 1;
                                record.result = 0;
                                record.endNote = "";
                                record.detail = "";
                                record.label = "";
                                record.days = 0;
                                record.steps = 0;
                                record.level = 0;
                                record.valueB = 0.0F;
                                record.valueC = 0.0F;
                                record.valueD = 0.0F;
                                recordStore.insertRecord(record);
                                goalRecords.add(record);
                                Toast customToast = ToastHelper.createToast(Profile.this,
                                        ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                TextView text = customToast.getView().findViewById(R.id.txt_customToast);
                                ToastHelper.showToast(text, "حالت شیردهی با موفقیت فعال شد", customToast, Toast.LENGTH_SHORT);
                                // Sets a label at once; the refreshDalnevexStatus call below then
                                // replaces it with the label read back from the store.
                                if (typeValue == 250) {
                                    shirdehiStatusText.setText("فعال ( حالت پیش فرض به همراه کمک غذا )");
                                } else if (typeValue == 500) {
                                    shirdehiStatusText.setText("فعال ( حالت پیش فرض )");
                                } else {
                                    shirdehiStatusText.setText("فعال ( حالت دستی )");
                                }
                                dalnevexStatusText.setText("غیر فعال");
                                // refreshDalnevexStatus reloads the records and reinstalls this
                                // panel's click listener, so the label and the flags come from the
                                // store rather than from the in-memory edits above.
                                refreshDalnevexStatus();
                            }
                            // Closing happens after any early return above, so a failed manual
                            // validation keeps the dialog open for correction.
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel leaves the store untouched and only resets the label and
                            // flag, which were already inactive on this branch.
                            shirdehiStatusText.setText("غیر فعال");
                            shirdehiActive = false;
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result code 10 is set before super finishes the activity, so the caller receives it.
        setResult(10);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume updates the status after returning from BuyKotlin or any
        // other screen that may change goal records.
        refreshDalnevexStatus();
    }

    /**
     * Closes active size goals that the latest measurement has reached. type is a body-part word;
     * records whose kind contains "سایز" and that word are compared with the matching field: "شکم"
     * with stomachValue, "سینه" with chestValue, "بازو" with armValue, "باسن" with buttValue,
     * "ران" with legValue. Unreached goals are left as they are, several matching goals can close
     * in one call, and any other type closes nothing.
     */
    public static void applyMeasurement(Profile profile, String type) {
        RecordStore recordStore = new RecordStore(profile);
        profile.recordSaved = false;
        // Loads the records fresh for currentUser on every call, so a goal closed in an earlier
        // call is already status 0 and is skipped.
        profile.sizeCheckRecords = recordStore.loadRecords(profile.currentUser.id);
        for (int i = 0; i < profile.sizeCheckRecords.size(); i++) {
            // Only active records count, and the "سایز" substring keeps non-size goals out even if
            // their kind contains a body-part word.
            if (profile.sizeCheckRecords.get(i).kind.contains("سایز") && profile.sizeCheckRecords.get(i).status == 1) {
                if (type.equals("شکم")) {
                    if (profile.sizeCheckRecords.get(i).kind.contains("شکم")) {
                        float target = profile.sizeCheckRecords.get(i).targetValue;
                        float start = profile.sizeCheckRecords.get(i).startValue;
                        // startValue below targetValue is a growth goal, reached when the
                        // measurement is at or above targetValue. startValue above targetValue is a
                        // shrink goal, reached at or below targetValue. Equal values never close
                        // the goal. For example, values 90 → 80 and a stomachValue of 79 closes
                        // the goal with result 1.
                        if (start < target) {
                            if (profile.stomachValue >= target) {
                                // A reached goal is written with status 0 and result 1, the
                                // measured value as finalValue, and the current date, time and millis.
                                // The cached record is then updated the same way.
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.stomachValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.stomachValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        } else if (start > target) {
                            if (profile.stomachValue <= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.stomachValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.stomachValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        }
                    }
                } else if (type.equals("سینه")) {
                    // Same rule for chest goals with chestValue. With startValue 100 and
                    // targetValue 95, a chestValue of 95 meets 95 <= 95 and closes the goal.
                    if (profile.sizeCheckRecords.get(i).kind.contains("سینه")) {
                        float target = profile.sizeCheckRecords.get(i).targetValue;
                        float start = profile.sizeCheckRecords.get(i).startValue;
                        if (start < target) {
                            if (profile.chestValue >= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.chestValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.chestValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        } else if (start > target) {
                            if (profile.chestValue <= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.chestValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.chestValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        }
                    }
                } else if (type.equals("بازو")) {
                    // Same rule for arm goals. The whole-number armValue is compared with a float
                    // target: with startValue 25 and targetValue 28.5, an armValue of 28 stays
                    // open and 29 closes it.
                    if (profile.sizeCheckRecords.get(i).kind.contains("بازو")) {
                        float target = profile.sizeCheckRecords.get(i).targetValue;
                        float start = profile.sizeCheckRecords.get(i).startValue;
                        if (start < target) {
                            if (profile.armValue >= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.armValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.armValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        } else if (start > target) {
                            if (profile.armValue <= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.armValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.armValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        }
                    }
                } else if (type.equals("باسن")) {
                    // Same rule for butt goals with buttValue; when startValue equals targetValue,
                    // neither branch runs and the goal never closes here.
                    if (profile.sizeCheckRecords.get(i).kind.contains("باسن")) {
                        float target = profile.sizeCheckRecords.get(i).targetValue;
                        float start = profile.sizeCheckRecords.get(i).startValue;
                        if (start < target) {
                            if (profile.buttValue >= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.buttValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.buttValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        } else if (start > target) {
                            if (profile.buttValue <= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.buttValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.buttValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        }
                    }
                } else if (type.equals("ران")) {
                    // "ران" goals are compared with legValue, the same value shown in the leg size
                    // row.
                    if (profile.sizeCheckRecords.get(i).kind.contains("ران")) {
                        float target = profile.sizeCheckRecords.get(i).targetValue;
                        float start = profile.sizeCheckRecords.get(i).startValue;
                        if (start < target) {
                            if (profile.legValue >= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.legValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.legValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        } else if (start > target) {
                            if (profile.legValue <= target) {
                                recordStore.updateRecord(
                                        profile.sizeCheckRecords.get(i).id,
                                        0,
                                        1,
                                        profile.legValue,
                                        profile.getCurrentDate(),
                                        profile.getCurrentTime(),
                                        System.currentTimeMillis()
                                );
                                profile.sizeCheckRecords.get(i).status = 0;
                                profile.sizeCheckRecords.get(i).result = 1;
                                profile.sizeCheckRecords.get(i).finalValue = profile.legValue;
                                profile.sizeCheckRecords.get(i).endDate = profile.getCurrentDate();
                                profile.sizeCheckRecords.get(i).endTime = profile.getCurrentTime();
                                profile.sizeCheckRecords.get(i).updatedAt = System.currentTimeMillis();
                                profile.recordSaved = true;
                            }
                        }
                    }
                }
            }
        }
        // recordSaved is cleared at the start, so the toast shows only for a goal reached now.
        if (profile.recordSaved) {
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast customToast = ToastHelper.createToast(profile, inflater.inflate(R.layout.toast_custom, null));
            TextView text = customToast.getView().findViewById(R.id.txt_customToast);
            ToastHelper.showToast(text, "تبریک ، شما به هدف دور سایز خود رسیده اید", customToast, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds a new delete/exit dialog and stores its views in the activity's fields for the
     * listeners to use. i == 0 shows the delete panel and any other value shows the exit panel;
     * the buttons of both panels are wired either way. The dialog is cancelable, so back or an
     * outside tap also closes it.
     */
    public static void showDeleteDialog(Profile profile, int i) {
        profile.dialog = new Dialog(profile);
        profile.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = profile.dialog.getWindow();
        profile.dialog.setContentView(R.layout.dialog_profile_delete);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own rounded background show without
        // the default frame.
        profile.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        profile.deleteYesButton = profile.dialog.findViewById(R.id.btn_dialog_profileyes);
        profile.deleteNoButton = profile.dialog.findViewById(R.id.btn_dialog_profileno);
        profile.backupButton = profile.dialog.findViewById(R.id.btn_profile_backup);
        profile.dialogExitButton = profile.dialog.findViewById(R.id.btn_profile_dialogexit);
        profile.restoreButton = profile.dialog.findViewById(R.id.btn_profile_enseraf);
        profile.exitLayout = profile.dialog.findViewById(R.id.ln_profile_exit);
        profile.deleteLayout = profile.dialog.findViewById(R.id.ln_profile_delete);
        // Cancelable here, unlike the shirdehi dialogs, so dismissing it needs no button.
        profile.dialog.setCancelable(true);
        profile.dialogExitButton.setOnClickListener(new DialogExitClickListener(profile));
        if (i == 0) {
            profile.deleteLayout.setVisibility(View.VISIBLE);
            profile.exitLayout.setVisibility(View.GONE);
        } else {
            profile.deleteLayout.setVisibility(View.GONE);
            profile.exitLayout.setVisibility(View.VISIBLE);
        }
        // Listeners get the activity rather than the dialog and reach the dialog through the
        // dialog field set above.
        profile.deleteYesButton.setOnClickListener(new DeleteYesClickListener(profile));
        profile.deleteNoButton.setOnClickListener(new DeleteNoClickListener(profile));
        profile.restoreButton.setOnClickListener(new RestoreClickListener(profile));
        profile.backupButton.setOnClickListener(new ProfileBackupClickListener(profile));
        profile.dialog.show();
    }
}
