/*
 * Shows an About screen with a vertical list of about-us entries, a read-more link that expands or
 * collapses that list and relabels itself, buttons that open social pages, the dialer and a
 * navigation app through intents, and four chat buttons. Each chat button asks the presenter to
 * look up an admin chat category by key. The presenter answers synchronously through
 * startAdminChat, which navigates through the host activity used as MainMVP.View. Every external
 * launch catches ActivityNotFoundException and shows a short toast instead of crashing.
 * aboutUsAdapter stays null until onCreateView runs initUI, so the toggle and changeLanguage check
 * it first.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.AboutUsData;
import com.renvevik.renvevik.network.models.AdminChatCategory;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class AboutFragment extends DaggerFragment implements AboutMVP.View {

    /**
     * Set by the members injector. initUI reads from it right away, so it must be in place before
     * onCreateView runs.
     */
    @Inject
    AboutMVP.Presenter presenter;
    @BindView(R.id.aboutUsActReadMore)
    TextView aboutUsActReadMore;
    @BindView(R.id.aboutFragPb)
    RenveVikProgressBar pb;
    @BindView(R.id.aboutFragRecyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initUI. It is null before the view exists, which is why onReadMoreClick and
     * changeLanguage test it.
     */
    private AboutUsAdapter aboutUsAdapter;

    /**
     * Builds one VIEW intent whose data depends on the app. If the package is installed with a
     * version code at or above the threshold, a facewebmodal link wraps the web page address. If
     * it is installed below the threshold, a page link is used. If it is absent, the plain web
     * address is used, which a browser can open.
     */
    @OnClick(R.id.aboutFragFacebookBtn)
    void openFacebok() {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);

        String facebookUrl;
        PackageManager pm = getContext().getPackageManager();
        if (isAppInstalled("com.facebook.katana")) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo
                        ("com.facebook.katana", 0);
                // PackageInfoCompat reads the long version code on every API level, and it is
                // narrowed to int for the threshold comparison.
                int versionCode = (int) PackageInfoCompat.getLongVersionCode(packageInfo);
                if (versionCode >= 3002850) { //newer versions of fb app
                    facebookUrl = "https://www.facebook.com/samplevenue";
                    facebookIntent.setData(Uri.parse("fb://facewebmodal/f?href=" + facebookUrl));
                } else { //older versions of fb app
                    facebookIntent.setData(Uri.parse("fb://page/samplevenue"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("openFacebok()", "openFacebok: " + e.getMessage());
            }
        } else {
            facebookIntent.setData(Uri.parse("https://www.facebook.com/samplevenue/"));
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the intent,
        // so the launch is wrapped and falls back to a toast.
        try {
            startActivity(facebookIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "אי אפשר לפתוח את הפייסבוק כרגע", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the channel page with a VIEW intent and leaves the choice of handler to the system. A
     * toast is shown if no handler exists.
     */
    @OnClick(R.id.aboutFragYoutubeBtn)
    void openYoutube() {
        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
        if (isAppInstalled("com.google.android.youtube")) {
            youtubeIntent.setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
        } else {
            youtubeIntent.setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
        }
        try {
            startActivity(youtubeIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "אי אפשר לפתוח את היוטיוב כרגע", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.aboutFragInstagramBtn)
    void openInstagram() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // When the app is installed, setPackage restricts resolution to that package, so the
        // profile link opens in the app rather than a browser. Otherwise a fresh intent is built
        // for the web locations page.
        if (isAppInstalled("com.instagram.android")) {
            intent.setData(Uri.parse("http://instagram.com/_u/samplevenue"));
            intent.setPackage("com.instagram.android");
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/explore/locations/000000000/"));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "אי אפשר לפתוח את האינסטגרם כרגע", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.aboutFragCallPhone)
    void onPhoneNumClick() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0500000000"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "אי אפשר לפתוח את החייגן כרגע", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.aboutFragWazeBtn)
    void onWazeClick() {
        // First tries a web link that the navigation app can claim. If nothing handles it, a geo
        // URI is tried for any map app, and the toast is shown only when both launches fail.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?q=Sample Venue")));
        } catch (ActivityNotFoundException at) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo: 0.0,0.0")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "אי אפשר לפתוח את הווייז כרגע", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Flips the adapter's expanded flag and sets the link to the opposite action. For example,
     * when isExtended() is false, a tap sets it to true and the label becomes the read-less
     * string. The next tap restores the read-more label.
     */
    @OnClick(R.id.aboutUsActReadMore)
    void onReadMoreClick(TextView v) {
        if (aboutUsAdapter != null) {
            if (aboutUsAdapter.isExtended()) {
                aboutUsAdapter.setIsExtended(false);
                setReadMoreText(getString(R.string.read_more_ul));
            } else {
                aboutUsAdapter.setIsExtended(true);
                setReadMoreText(getString(R.string.read_less_ul));
            }
        }
    }

    @OnClick(R.id.aboutFragTablesChat)
    void onTablesChatClick() {
        // Show before calling the presenter: it looks up categories synchronously and may call
        // startAdminChat, which hides the bar, before this call returns. If no category matches,
        // the bar is hidden right after the call.
        pb.show();
        presenter.getChatAdminUsers("tables");
        pb.hide();
    }

    /**
     * Same show, look-up and hide sequence as the tables chat, using the key "general".
     */
    @OnClick(R.id.aboutFragForumChat)
    void onForumChatClick() {
        pb.show();
        presenter.getChatAdminUsers("general");
        pb.hide();
    }

    @OnClick(R.id.aboutFragHotelsChat)
    void onHotelsChatClick() {
        pb.show();
        presenter.getChatAdminUsers("hotels");
        pb.hide();
    }

    @OnClick(R.id.aboutFragExpressChat)
    void onExpressChatClick() {
        pb.show();
        presenter.getChatAdminUsers("express");
        pb.hide();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding must come before initUI, which uses recyclerView and passes views on.
        ButterKnife.bind(this, layout);
        initUI();
        return layout;
    }


    /**
     * Sets up the list: a vertical layout manager, nested scrolling turned off, a fixed 10 dp gap
     * converted to pixels between items, and an adapter over the presenter's about-us data,
     * starting in HEBREW.
     */
    private void initUI() {
        List<AboutUsData> aboutUsData = presenter.getAboutUsData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        int pixel = (int) UiUtils.getPxFromDp(getContext(), 10);
        final VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(pixel);
        recyclerView.addItemDecoration(verticalSpaceItemDecoration);
        aboutUsAdapter = new AboutUsAdapter(getContext(), aboutUsData, AboutUsAdapter.HEBREW, false);
        recyclerView.setAdapter(aboutUsAdapter);

    }

    /**
     * Public so the host can switch the list's language. It does nothing before the view has been
     * built.
     */
    public void changeLanguage() {
        if (aboutUsAdapter != null) {
            // Toggles between HEBREW and ENGLISH; any value other than HEBREW switches to HEBREW.
            if (aboutUsAdapter.getCurrentLang() == AboutUsAdapter.HEBREW) {
                aboutUsAdapter.updateLang(AboutUsAdapter.ENGLISH);
            } else {
                aboutUsAdapter.updateLang(AboutUsAdapter.HEBREW);
            }
        }
    }

    /**
     * Uses the fact that getPackageInfo throws NameNotFoundException for an unknown package as the
     * installed test. The returned info is ignored.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        boolean appInstalled;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    @Override
    public MainMVP.View getRouter() {
        // The cast throws ClassCastException if the host activity does not implement MainMVP.View.
        // It returns null when the fragment is not attached.
        return (MainMVP.View) getActivity();
    }

    @Override
    public void startAdminChat(AdminChatCategory adminChatCategory) {
        // Hides the progress bar shown by the chat clicks; the clicks also hide it after the call.
        pb.hide();
        getRouter().loadSingleChatFragment(adminChatCategory);
    }

    /**
     * Applies the custom font span and then an underline span, both over the whole string from
     * index 0 to its length, and sets the result on the read-more link.
     */
    private void setReadMoreText(String text) {
        SpannableString spannableString = UiUtils.setCustomFontTypeSpan(getContext(), text, 0, text.length(), R.font.assistant_semi_bold);
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        aboutUsActReadMore.setText(spannableString);
    }
}
