/*
 * Shows posts' thumbnails as a full-screen, swipeable slideshow and lets the user share, report or
 * save the image on screen. A caller uses startSlideShow, which puts the post list in a static
 * field and sends only the start index in the intent. onCreate moves the list into the instance
 * and gives it to a SlideShowAdapter, which builds one SingleSlideShowFragment per post. The list
 * survives configuration changes as the retained non-configuration instance. The more button opens
 * a ReportDialogFragment whose report and save choices come back here through onReportClick and
 * onSaveClick.
 */
package com.renvevik.renvevik.ui.activities.full_screen_picture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.ShareManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Post;
import com.renvevik.renvevik.network.models.ServerResponse;
import com.renvevik.renvevik.ui.features.welcome.signup.ReportDialogFragment;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullScreenPictureActivity extends FragmentActivity implements ReportDialogFragment.ReportDialogListener {

    @BindView(R.id.pager)
    ViewPager viewPager;
    @Inject
    ServerAPI api;
    /**
     * Carries the list from startSlideShow to the next onCreate, because the list is not put into
     * the intent; onCreate sets it back to null after taking it, so a later launch does not pick
     * up an old list.
     */
    static private List<Post> statPhotos;
    private List<Post> photos;
    private SlideShowAdapter adapter;
    /**
     * Index of the first page shown, read from the "curPosition" extra, or 0 when the extra is
     * missing.
     */
    private int curPosition;

    /**
     * The list is handed over in the static field, so this must run before the new activity's
     * onCreate reads it; only the position travels in the intent.
     */
    public static void startSlideShow(Context context, int position, List<Post> allPhotos) {
        Intent intent = new Intent(context, FullScreenPictureActivity.class);
        intent.putExtra("curPosition", position);
        statPhotos = allPhotos;
        context.startActivity(intent);
    }

    @OnClick(R.id.pictureActMoreBtn)
    void onMoreBtnClick() {
        ReportDialogFragment dialog = new ReportDialogFragment().setType(1);
        dialog.show(getSupportFragmentManager(), "media_dialog_tag");
        // The listener is this activity, so the dialog's report and save choices arrive in
        // onReportClick and onSaveClick.
        dialog.setReportListener(this);
    }

    @OnClick(R.id.pictureActBackBtn)
    void onBackBtnClick() {
        finish();
    }

    @OnClick(R.id.pictureActShareBtn)
    void onShareBtnClick() {
        // The index comes from the pager, so the shared thumbnail is the one of the page now on
        // screen.
        ShareManager.shareImage(this, photos.get(viewPager.getCurrentItem()).getThumbnail());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills in api before super.onCreate, so it is set before any later step can use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_picture);
        // If the field is already empty, the list kept across a configuration change is used. If
        // none was kept, photos stays null and the pager shows no pages, because getCount treats a
        // null list as 0.
        if (statPhotos != null) {
            photos = statPhotos;
            statPhotos = null;
        } else {
            photos = (List<Post>) getLastCustomNonConfigurationInstance();
        }
        curPosition = getIntent().getIntExtra("curPosition", 0);
        initUi();
    }

    private void initUi() {
        // Binding must follow setContentView so the pager view exists; the adapter gets the same
        // list object as photos, so both index it the same way.
        ButterKnife.bind(this);
        adapter = new SlideShowAdapter(getSupportFragmentManager(), photos);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(curPosition);
    }

    /**
     * The list returned here comes back from getLastCustomNonConfigurationInstance in the next
     * onCreate when the activity is rebuilt after a configuration change, at which point
     * statPhotos is null.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return photos;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reports the post on the visible page by its id, with an empty second argument. Retrofit
     * delivers the callbacks on the Android main thread, so the Toast and finish run there; the
     * screen closes after a success, an error response or a network failure alike.
     */
    @Override
    public void onReportClick() {
        long postId = adapter.getCurrentItemId();
        api.reportPostById(postId, "").enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("wow", "onResponse: success");
                    Toast.makeText(FullScreenPictureActivity.this, "דיווח נשלח בהצלחה", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("wow", "onResponse: fail");
                }
                finish();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.d("wow", "onResponse: big fail");
                finish();
            }
        });
    }

    /**
     * Without storage permission this call only asks for it and saves nothing. With permission,
     * Glide loads the current thumbnail as a Bitmap and onResourceReady passes it to saveImage on
     * the main thread.
     */
    @Override
    public void onSaveClick() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RenveVikConstants.REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION);


        } else {
            Post curPost = photos.get(viewPager.getCurrentItem());
            Log.d("wow", "w");
            Glide.with(this)
                    .asBitmap()
                    .load(curPost.getThumbnail())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                            Log.d("wow", "w2");
                            saveImage(bitmap);
                        }
                    });
        }
    }

    /**
     * Writes the bitmap as a JPEG into a "The Forum" folder under the public Pictures directory,
     * creating the folder first if it is absent. Returns the file's absolute path, or null when
     * the folder could not be made; onSaveClick ignores the result.
     */
    private String saveImage(Bitmap finalBitmap) {
        String fPath = null;

        String timeStamp = new Date().getTime() + "";
        // The name is renveVik_ plus the current time in milliseconds, with a .jpg ending.
        String fname = "renveVik_" + timeStamp + ".jpg";

        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/The Forum");

        boolean succcess = true;
        if (!myDir.exists()) {
            succcess = myDir.mkdirs();
        }

        if (succcess) {
            File file = new File(myDir, fname);
            String pathName = file.getAbsolutePath();

            fPath = file.getAbsolutePath();
            boolean written = false;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // Quality 100 is the top JPEG setting; when compress returns false, written stays
                // false and the media scan and toast are skipped.
                written = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
                written = false;

            } finally {
                if (out != null) {
                    try {
                        // The stream may be closed twice, once in the try after a success and
                        // again here. A second close on a FileOutputStream has no effect, and this
                        // close also covers the case where opening the file or compress threw.
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            if (written) {
                galleryAddPic(pathName);
                Toast.makeText(this, "תמונה נשמרה", Toast.LENGTH_LONG).show();
            }
        }
        return fPath;
    }

    /**
     * Broadcasts a scan request for the file URI so that gallery apps can list the new image.
     */
    private void galleryAddPic(String photoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * An inner class, so getCurrentItemId can read the activity's viewPager. FragmentPagerAdapter
     * keeps the fragments it creates in the FragmentManager, so getItem is called only for pages
     * that have no fragment yet.
     */
    public class SlideShowAdapter extends FragmentPagerAdapter {

        private List<Post> allPhotos;

        public SlideShowAdapter(FragmentManager fm, List<Post> photos) {
            super(fm);
            this.allPhotos = photos;
        }

        @Override
        public SingleSlideShowFragment getItem(int position) {
            // Each page receives only the thumbnail URL, stored in its arguments.
            return new SingleSlideShowFragment().SetImageUrl(allPhotos.get(position).getThumbnail());
        }

        @Override
        public int getCount() {
            return allPhotos != null ? allPhotos.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * Id of the post on the visible page, which onReportClick sends as the report target.
         */
        public long getCurrentItemId(){
            return allPhotos.get(viewPager.getCurrentItem()).getId();
        }
    }


}
