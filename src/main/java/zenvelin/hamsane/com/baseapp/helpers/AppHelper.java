/*
 * Gathers stateless Android utilities: a Persian date, the app version, HTML stripping, time and
 * zero padding, connectivity checks, MD5 hex digests, Base64 image encoding, clipboard copy, post
 * sharing and file downloads. Each method takes what it needs, usually a Context, and keeps no
 * state between calls. sharePost relies on stripHtml for its text, and downloadFile relies on
 * isNetworkAvailable to choose between enqueueing a download and showing the no-internet message.
 * Failures in hashing and image encoding are printed and turned into an empty string rather than
 * thrown.
 */
package zenvelin.hamsane.com.baseapp.helpers;

import zenvelin.hamsane.com.baseapp.R;
import zenvelin.hamsane.com.baseapp.helpers.calender.PersianCalender;
import zenvelin.hamsane.com.baseapp.models.Post;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class AppHelper {

    public static String getPersianDate() {
        PersianCalender persianCalender = new PersianCalender();
        return persianCalender.getDateString();
    }

    public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        // A missing package makes this throw NameNotFoundException to the caller instead of
        // handling it here.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static String stripHtml(String html) {
        // Each tag from '<' to the nearest '>' becomes a space, then a '<' with no '>' before the
        // next newline is replaced through that newline, then text up to the first remaining '>'
        // is dropped, and finally &nbsp; turns into a space and &amp; into '&'. For example,
        // "<p>Hi</p>" becomes " Hi ". A null html throws.
        return html.replaceAll("<(.*?)\\>", " ")
                .replaceAll("<(.*?)\\\n", " ")
                .replaceFirst("(.*?)\\>", " ")
                .replaceAll("&nbsp;", " ")
                .replaceAll("&amp;", "&");
    }

    public static String formatTime(Calendar calendar) {
        // A null calendar means the current time. HOUR is the 12-hour field, so 15:05:09 prints as
        // "03 : 05 : 09".
        Calendar calendarDate = (calendar != null) ? calendar : Calendar.getInstance();

        String h = padZero("" + calendarDate.get(Calendar.HOUR));
        String m = padZero("" + calendarDate.get(Calendar.MINUTE));
        String s = padZero("" + calendarDate.get(Calendar.SECOND));
        return h + " : " + m + " : " + s;
    }

    public static String padZero(String number) {
        try {
            // Values below 10 get one leading zero, turning "7" into "07"; text that is not an
            // integer comes back unchanged because the parse exception is swallowed.
            if (Integer.parseInt(number) < 10)
                number = "0" + number;
        } catch (Exception ignored) {
        }

        return number;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false both when no network is active and when the active one is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static final String md5Hash(String text) {
        String md5 = "";
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text is hashed in that
            // encoding.
            digest.update(text.getBytes());
            final byte messageDigest[] = digest.digest();
            final StringBuilder hexString = new StringBuilder();
            for (final byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0..255, and the loop pads to two
                // digits: byte -1 gives "ff" and byte 10 gives "0a", so the result is always 32
                // hex characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();

        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String encodeBitmapToBase64(Bitmap bitmapImage) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the size, and Base64.DEFAULT
        // inserts line breaks into the output.
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static String encodeFileToBase64(File file) {
        String encodedImage = "";
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A sample size of 5 makes the decoder return a smaller bitmap than the file holds. If
            // decoding yields null, compress throws, the catch prints the error and the method
            // returns an empty string.
            opts.inSampleSize = 5;
            Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            encodedImage = encodeBitmapToBase64(bm);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return encodedImage;
    }

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("SampleNews", content);

        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, "النص في نسخة في الحافظة", Toast.LENGTH_SHORT).show();
    }

    public static void sharePost(Context context, Post post, String selectedPackage) {

        // The message is the stripped title followed by a link built from the post id, while the
        // subject holds the stripped title alone.
        String txt_msg = stripHtml(post.getTitle()) + "\nhttps://samplenews.example/?p=" + post.getId();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, stripHtml(post.getTitle()));
        sendIntent.putExtra(Intent.EXTRA_TEXT, txt_msg);
        // setPackage limits delivery to the chosen app, and the chooser is titled with the app
        // name.
        sendIntent.setPackage(selectedPackage);
        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.app_name)));

    }

    public static void downloadFile(Context context, String url_downloadFile) {
        String message;
        if (isNetworkAvailable(context)) {
            // Files go to a Sample_News folder at the external storage root, which is created
            // along with any missing parents.
            File outputDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sample_News/");

            if (!outputDirectory.exists())
                outputDirectory.mkdirs();// create a directory where the file could store
            message = context.getString(R.string.start_download);

            DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url_downloadFile);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // The saved name is the last '/' segment of the URL, so ".../files/a.pdf" gives
            // "a.pdf"; split drops trailing empty parts, so a URL ending in '/' uses the segment
            // before it.
            String[] fileName_parts_array = url_downloadFile.split("/");
            int last_index = fileName_parts_array.length - 1;
            request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(outputDirectory), fileName_parts_array[last_index]));

            downloadmanager.enqueue(request);
        } else
            message = context.getString(R.string.no_internet);

        // A single toast reports either the start of the download or the lack of internet.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void downloadToAppFolder(Context context, String url_downloadFile) {

        // Works like downloadFile but skips the connectivity check, uses a SAMPLE_NEWS folder and
        // always shows the start-download toast.
        File outputDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SAMPLE_NEWS/");

        if (!outputDirectory.exists())
            outputDirectory.mkdirs();// create a directory where the file could store

        DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url_downloadFile);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        String[] fileName_parts_array = url_downloadFile.split("/");
        int last_index = fileName_parts_array.length - 1;

        request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(outputDirectory), fileName_parts_array[last_index]));
        downloadmanager.enqueue(request);

        Toast.makeText(context, context.getResources().getString(R.string.start_download), Toast.LENGTH_SHORT).show();

    }

    /**
     * The notification channel that push messages are posted on.
     */
    public static String getChannel() {
        return "zenvelin_news";
    }

    /**
     * The status bar text of a notification: the given text, or none.
     */
    public static String getTicker(String text) {
        return text == null ? "" : text;
    }

    /**
     * Opens the pdf in a viewer app.
     */
    public static void openPdf(Context context, String url_pdf) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url_pdf), "application/pdf");
        context.startActivity(intent);
    }
}
