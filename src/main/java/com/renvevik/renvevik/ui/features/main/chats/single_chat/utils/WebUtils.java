package com.renvevik.renvevik.ui.features.main.chats.single_chat.utils;

import android.os.AsyncTask;
import android.util.Patterns;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebUtils {
    /**
     * The class holds only static helpers and a nested task, so it cannot be instantiated from
     * outside.
     */
    private WebUtils() {
    }

    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();

        String[] words = input.split("\\s+");

        Pattern pattern = Patterns.WEB_URL;

        for (String word : words) {
            // find() accepts a match anywhere in the token, so punctuation around a link, such as
            // a trailing comma or bracket, stays in the word that gets added.
            if (pattern.matcher(word).find()) {
                // The scheme check ignores case and looks anywhere in the token, not only at its
                // start.
                if (!word.toLowerCase().contains("http://")
                        && !word.toLowerCase().contains("https://")) {
                    word = "http://" + word;
                }
                result.add(word);
            }
        }

        return result;
    }

    public static abstract class UrlPreviewAsyncTask
            extends AsyncTask<String, Void, UrlPreviewInfo> {
        /**
         * Used as the Jsoup timeout for fetching the page; a slower response ends in the
         * IOException branch and the task yields null.
         */
        private final int TIMEOUT_MILLIS = 10000;

        @Override
        protected UrlPreviewInfo doInBackground(String... params) {
            // Collects at most five keys (image, description, title, site_name, url); the final
            // check below depends on exactly this key set.
            final Hashtable<String, String> data = new Hashtable<String, String>();
            // Only the first argument is read; any further URLs passed to execute are ignored.
            final String url = params[0];
            try {
                // Redirects are followed, so og tags come from the final page; network errors,
                // timeouts and error statuses surface as IOException.
                Document document = Jsoup.connect(url).followRedirects(true)
                        .timeout(TIMEOUT_MILLIS).get();

                final Elements metas = document.select("meta[property^=og:]");
                String property;
                for (int i = 0; i < metas.size(); i++) {
                    final Element meta = metas.get(i);
                    property = meta.attr("property");

                    if ("og:image".equals(property)) {
                        data.put("image", meta.attr("content"));
                    } else if ("og:description".equals(property)) {
                        data.put("description", meta.attr("content"));
                    } else if ("og:title".equals(property)) {
                        data.put("title", meta.attr("content"));
                    } else if ("og:site_name".equals(property)) {
                        data.put("site_name", meta.attr("content"));
                    } else if ("og:url".equals(property)) {
                        data.put("url", meta.attr("content"));
                    }

                }

                // This pass only fills keys the og: pass left unset, so og: values win whatever
                // order the tags appear in on the page; twitter:site feeds site_name.
                final Elements twitterMetas =
                        document.select("meta[property^=twitter:]");
                for (int i = 0; i < twitterMetas.size(); i++) {
                    final Element meta = twitterMetas.get(i);
                    property = meta.attr("property");

                    if ("twitter:image".equals(property)) {
                        if (!data.containsKey("image"))
                            data.put("image", meta.attr("content"));
                    } else if ("twitter:description".equals(property)) {
                        if (!data.containsKey("description"))
                            data.put("description", meta.attr("content"));
                    } else if ("twitter:title".equals(property)) {
                        if (!data.containsKey("title"))
                            data.put("title", meta.attr("content"));
                    } else if ("twitter:site".equals(property)) {
                        if (!data.containsKey("site_name"))
                            data.put("site_name", meta.attr("content"));
                    } else if ("twitter:url".equals(property)) {
                        if (!data.containsKey("url"))
                            data.put("url", meta.attr("content"));
                    }
                }

                // site_name falls back to the title, and url falls back to the requested address,
                // so url is always present after these lines.
                if (!data.containsKey("site_name") && data.get("title") != null)
                    data.put("site_name", data.get("title"));
                if (!data.containsKey("url"))
                    data.put("url", url);

                // Protocol-relative values starting with "//" get an "http:" prefix so they can be
                // loaded as absolute URLs.
                if (data.get("image") != null && data.get("image").startsWith("//"))
                    data.put("image", "http:" + data.get("image"));
                if (data.get("url") != null && data.get("url").startsWith("//"))
                    data.put("url", "http:" + data.get("url"));

                // A preview is built only when all five keys exist, so a page with no image or no
                // description gives null; a tag with an empty content attribute still counts as
                // present.
                if (data.keySet().size() == 5) {
                    return new UrlPreviewInfo(
                            data.get("url"), data.get("site_name"), data.get("title"),
                            data.get("description"), data.get("image"));
                }

            } catch (IOException e) {
                // The error is only printed; control falls through to return null, same as an
                // incomplete page.
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Subclasses must implement this UI-thread callback and handle null, which means the fetch
         * failed or the page lacked one of the five fields.
         */
        @Override
        protected abstract void onPostExecute(UrlPreviewInfo previewInfo);
    }
}
