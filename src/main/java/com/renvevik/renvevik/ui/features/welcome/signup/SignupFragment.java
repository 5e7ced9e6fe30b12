/*
 * Collects a new or edited user's sign-up details (picture, first and last name, phone, birth date
 * and city) and passes the result to the welcome activity's router. onCreateView binds the views
 * and fills them from a user given through setCurrentUser. In edit mode it also asks the presenter
 * for a user, and it always requests the city list. The date and city inputs open a date picker
 * and ChooseCityActivity, and photo results are applied in onMediaCaptureResult. onNextBtnClick
 * checks every field and, on success, onSignupDone builds a User and forwards it to
 * loadGenderPickerFragment.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.network.models.City;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.activities.choose_city.ChooseCityActivity;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.customviews.FloatingLabelEditTextView;
import com.renvevik.renvevik.ui.customviews.UserImageView;
import com.renvevik.renvevik.ui.dialogs.UploadPictureDialog;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SignupFragment extends DaggerFragment implements SignupMVP.View, FloatingLabelEditTextView.FloatingLabelEventListener {

    @Inject
    SignupMVP.Presenter presenter;

    @Inject
    PermissionManager permissionManager;

    @BindView(R.id.signupFragImageBtn)
    ImageView imgBtn;
    @BindView(R.id.signupFragNameInput)
    FloatingLabelEditTextView name;
    @BindView(R.id.signupFragLastNameInput)
    FloatingLabelEditTextView lastName;
    @BindView(R.id.signupFragPhoneInput)
    FloatingLabelEditTextView phone;
    @BindView(R.id.signupFragBdayInput)
    FloatingLabelEditTextView bDay;
    @BindView(R.id.signupFragCityInput)
    FloatingLabelEditTextView city;
    @BindView(R.id.signupFragSMSCb)
    CheckBox smsCb;
    @BindView(R.id.signupFragPrivacyPolicyCb)
    CheckBox policyCb;
    @BindView(R.id.signupFragImageTextView)
    TextView imageText;
    @BindView(R.id.signupFragNextBtn)
    Button finishBtn;

    @BindView(R.id.signupFragSubTitle)
    TextView subTitle;

    @BindView(R.id.signupFragUserImageView)
    UserImageView userImageView;

    @BindView(R.id.signupFragCardView)
    CardView cardView;

    @BindView(R.id.signupFragTOSTitle)
    TextView agreeTOSLink;

    /**
     * Set either by the date picker through updateLabel or from an existing user in setData, then
     * passed into the User built by onSignupDone.
     */
    private Date selectedDate;
    /**
     * Holds the City object behind the city field's text, set by setChosenCity or setData.
     */
    private City chosenCity;
    /**
     * Read only in onCreateView, so isInEdit must be called before the view is created for the
     * edit-profile request to be made.
     */
    private boolean isInEdit;
    /**
     * Filled by setCurrentUser before the view exists, or by onSignupDone. When the view is
     * recreated, onCreateView refills the form from it.
     */
    private User signingUser;
    /**
     * Either a picked photo's URI string, a stored temp media name, or a remote thumbnail URL that
     * getFileUriTask later swaps for a local file URI.
     */
    private String imageFilePath;
    private PhotoChooserDialogFragment addPhotoBottomDialogFragment;
    /**
     * Supplied by setCityList and passed to ChooseCityActivity; stays null until that callback
     * runs.
     */
    private List<City> cityList;

    /**
     * Tapping the shown picture reopens the same upload flow as the empty picture card.
     */
    @OnClick(R.id.signupFragUserImageView)
    void onUserImageViewClick() {
        onUploadBtnClick();
    }

    @OnClick(R.id.signupFragCardView)
    void onUploadBtnClick() {
        // Cropping starts only when the dialog is confirmed. The crop activity uses a fixed aspect
        // ratio with guidelines hidden, and it is started from the host activity, so the crop
        // result goes to that activity rather than to this fragment.
        UploadPictureDialog dialog = new UploadPictureDialog(getActivity());
        dialog.setUploadPictureDialogListener(new UploadPictureDialog.UploadPictureDialogListener() {
            @Override
            public void onOkClick() {
                CropImage.activity()
                        .setFixAspectRatio(true)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .start(((WelcomeActivity) getRouter()));
            }
        });
        dialog.show();

    }

    /**
     * True once a picture path has been set by onMediaCaptureResult or setData; validateFields
     * rejects the form while it is false.
     */
    boolean pictureUploaded = false;

    @OnClick(R.id.signupFragSMSCb)
    void onSmsCbClick() {
        smsCb.setSelected(!smsCb.isSelected());
    }

    @OnClick(R.id.signupFragPrivacyPolicyCb)
    void onPolicyCbClick() {
        // The selected state is toggled by hand on each click. validateFields reads it to decide
        // on the terms toast, while its return value reads the box's checked state.
        policyCb.setSelected(!policyCb.isSelected());
    }

    @OnClick(R.id.signupFragTOSTitle)
    void onPolicyTitleClick() {
        // Opens the terms page at the link the presenter supplies.
        WebViewActivity.startTermsOfServiceWindow(getContext(), presenter.getTermsOfUseLink());
    }

    @OnClick(R.id.signupFragNextBtn)
    void onNextBtnClick() {
        // The form advances only when validateFields passes; otherwise the warnings it set stay on
        // screen.
        if (validateFields()) {
            Log.d("wowSignup", "ok!");
            onSignupDone();
        } else {
            Log.d("wowSignup", "fail!");
        }
    }

    @OnClick(R.id.signupFragBdayLayout)
    void onBDayClick() {
        openDatePicker();
    }

    @OnClick(R.id.signupFragCityLayout)
    void onCityClick() {
        // Hiding the keyboard and clearing focus stops the city text input from staying active
        // while the city is picked elsewhere; the field's text is set by setChosenCity.
        ChooseCityActivity.startWithCityList(getContext(), cityList);
        UiUtils.hideKeyboard((WelcomeActivity) getRouter());
        city.clearFocus();
    }

    private void openDatePicker() {
        // The listener captures this calendar, so a chosen date is written into the same instance
        // before being formatted.
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(myCalendar);
            }

        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.MyDatePickerStyle, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling still goes through updateLabel so the keyboard is hidden, and the
                // date text stays as it was.
                updateLabel(null);
            }
        });
        // The dialog is moved to a fixed date before showing, replacing the current-date values
        // given to the constructor.
        datePickerDialog.updateDate(2000, 11, 9);
        datePickerDialog.show();
    }

    private void updateLabel(Calendar myCalendar) {
        // For example, year 1995, month 2, day 7 formats as "07/03/95"; Locale.US fixes the digit
        // style whatever the device locale.
        if (myCalendar != null) {
            String myFormat = "dd/MM/yy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            selectedDate = myCalendar.getTime();
            bDay.setText(sdf.format(selectedDate));
            // A valid pick clears any earlier missing-date warning.
            bDay.removeError();
        } else {
            bDay.setText(bDay.getText());
        }

        UiUtils.hideKeyboard((WelcomeActivity) getRouter());
    }

    private boolean validateFields() {
        // Every input must report valid input and a picture must be present.
        boolean fieldsValid = name.isInputValid() && lastName.isInputValid() && phone.isInputValid()
                && pictureUploaded && bDay.isInputValid() && city.isInputValid();
        boolean isPolicyCbSelected = policyCb.isSelected();
        boolean isSMSCbSelected = smsCb.isSelected();


        // The checks below run independently of one another, so all missing fields are marked in
        // one tap rather than one at a time.
        if (!isPolicyCbSelected) {
            Toast.makeText(getContext(), "בכדי להמשיך עליך לאשר תנאי שימוש", Toast.LENGTH_SHORT).show();
        }

        if (UiUtils.isEmpty(name.getText())) {
            name.setWarning("נדרש שם פרטי");
        }
        if (UiUtils.isEmpty(lastName.getText())) {
            lastName.setWarning("נדרש שם משפחה");
        }
        if (UiUtils.isEmpty(phone.getText())) {
            phone.setWarning("נדרש מספר טלפון");
        }
        if (!pictureUploaded) {
            imageText.setTextColor(Color.RED);
            Toast.makeText(getContext(), "נא להעלות תמונה שלכם", Toast.LENGTH_SHORT).show();
        }
        if (UiUtils.isEmpty(bDay.getText())) {
            bDay.setWarning("נדרש תאריך לידה");
        }
        if (UiUtils.isEmpty(city.getText())) {
            city.setWarning("נדרש לבחור עיר");
        }

        // The result also requires the policy box to be checked.
        return fieldsValid && policyCb.isChecked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        // Views must be bound before setData, which writes into them.
        ButterKnife.bind(this, view);
        if (signingUser != null) {
            setData(signingUser);
        }
        // In edit mode the presenter is asked for the user to edit; loadEditProfile is the
        // callback that fills the form and subtitle from a User.
        if (isInEdit) {
            presenter.getUserForEditProfile();
        }
        // Cities are requested on every view creation, and setCityList stores them.
        presenter.loadCities();
        // Routes the date and city inputs' click and next events to onDateInputClick,
        // onCityInputClick and onFieldNext.
        bDay.setEventListener(this);
        city.setEventListener(this);

        initTos();
        return view;
    }

    private void initTos() {
        String text = getResources().getString(R.string.agree_with_tos_link);
        // The custom font covers character 21 to the end of the string, and the underline covers
        // its last 12 characters, so rewording the string resource shifts what these spans cover.
        SpannableString tosText = UiUtils.setCustomFontTypeSpan(getContext(), text, 21, text.length(), R.font.assistant_semi_bold);
        tosText.setSpan(new UnderlineSpan(), text.length() - 12, text.length(), 0);
        agreeTOSLink.setText(tosText);
    }

    @Override
    public void onSignupDone() {
        String firstName = name.getText();
        String lastNameF = lastName.getText();
        String phoneF = phone.getText();
        // The picture path is stored both as the image and as the temp media name, so setData
        // prefers this local path over a thumbnail if this user is shown again.
        signingUser = new User(imageFilePath, firstName, lastNameF, phoneF, selectedDate, chosenCity);
        signingUser.setTempMediaFileName(imageFilePath);
        getRouter().loadGenderPickerFragment(signingUser);
    }

    @Override
    public WelcomeMVP.View getRouter() {
        // Throws ClassCastException if the host activity does not implement WelcomeMVP.View.
        return ((WelcomeMVP.View) getActivity());
    }

    @Override
    public void collapseBottomSheet() {
        // Dismisses the chooser only when one exists and is showing; otherwise the call does
        // nothing.
        if (addPhotoBottomDialogFragment != null && addPhotoBottomDialogFragment.isVisible()) {
            addPhotoBottomDialogFragment.dismiss();
        }
    }

    @Override
    public void setCityList(List<City> cities) {
        cityList = cities;
    }

    @Override
    public void onMediaCaptureResult(Photo photo) {
        // A null photo still closes the chooser but leaves the current picture and pictureUploaded
        // unchanged.
        collapseBottomSheet();
        if (photo != null) {
            // Showing the picture hides the prompt text and the empty card, and marks the picture
            // requirement as met.
            imageFilePath = photo.getUriPath().toString();
            userImageView.setImage(imageFilePath);
            userImageView.setVisibility(View.VISIBLE);
            imageText.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            pictureUploaded = true;
        }
    }

    @Override
    public void loadEditProfile(User result) {
        subTitle.setText(result.getRegistrationComment());
        setData(result);
    }

    public void setChosenCity(City city) {
        chosenCity = city;
        // Shows the city name and clears the missing-city warning set by validateFields.
        this.city.setText(city.getCityName());
        this.city.removeError();
    }

    public SignupFragment setCurrentUser(User user) {
        // Returns this for chaining; the user is applied to the form in onCreateView.
        this.signingUser = user;
        return this;
    }

    public SignupFragment isInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        return this;
    }

    public DaggerFragment setData(User data) {
        if (data != null) {
            name.setText(data.getFirstName());
            lastName.setText(data.getLastName());
            // A number without a leading zero gets one, so "501234567" becomes "0501234567"; a
            // number already starting with "0" is kept as is.
            if (data.getUserPhoneNumber().startsWith("0"))
                phone.setText(data.getUserPhoneNumber());
            else
                phone.setText("0" + data.getUserPhoneNumber());
            selectedDate = data.getDateOfBirth();
            bDay.setDate(selectedDate);
            // A user without a city leaves the city field and chosenCity as they were.
            if (data.getCity() != null) {
                chosenCity = data.getCity();
                city.setText(chosenCity.getCityName());
            }

            // A local temp media name is used directly. Otherwise the remote thumbnail is shown,
            // and a background download starts that replaces imageFilePath with a local file URI.
            if (data.getTempMediaFileName() != null) {
                imageFilePath = data.getTempMediaFileName();
            } else {
                imageFilePath = data.getThumbnail();
                new getFileUriTask(getContext()).execute(imageFilePath);
            }
            userImageView.setImage(imageFilePath);
            userImageView.setVisibility(View.VISIBLE);
            imageText.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            // Any loaded user counts as having a picture.
            pictureUploaded = true;
        }
        return this;
    }

    @Override
    public void onDateInputClick() {
        openDatePicker();
    }

    @Override
    public void onCityInputClick() {
        onCityClick();
    }

    @Override
    public void onFieldNext(FloatingLabelEditTextView view) {
        // Moves focus along a fixed order (first name, last name, phone, birth date, city, then
        // the finish button) by matching the field's title text; a title not listed leaves focus
        // where it is.
        switch (view.getTitle()) {
            case "שם פרטי":
                lastName.requestFocus();
                break;
            case "שם משפחה":
                phone.requestFocus();
                break;
            case "טלפון נייד":
                bDay.requestFocus();
                break;
            case "תאריך לידה":
                city.requestFocus();
                break;
            case "עיר":
                finishBtn.requestFocus();
                break;
        }
    }

    /**
     * Downloads the image at a URL into Glide's cache on a background thread. If the form still
     * points at that URL, it swaps imageFilePath for the local file's URI.
     */
    class getFileUriTask extends AsyncTask<String, Void, File> {
        private final Context context;
        private String sourceUrl;

        public getFileUriTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... urls) {
            String url = urls[0];
            sourceUrl = url;

            try {
                // get() blocks until the download finishes, which is allowed here because
                // doInBackground runs off the main thread.
                return Glide.with(context)
                        .downloadOnly()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (Exception e) {
                // Any failure is logged and yields null, which onPostExecute ignores.
                Log.w("SHARE", "Sharing  failed", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) return;
            // If a different picture was chosen during the download, the newer path is kept.
            if (imageFilePath == null || !imageFilePath.equals(sourceUrl)) return;
            imageFilePath = file.toURI().toString();
        }
    }
}
