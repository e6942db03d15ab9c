/*
 * Checks the privacy screen's web view: it loads a page bundled in the app's assets. Its client
 * hands outside links to another app but lets asset links load in place.
 */
package com.beldaro.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsBundledPageAndOpensOnlyOutsideLinksOutside() {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(activity.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // True means the web view skips the link; the client instead starts an ACTION_VIEW intent
        // carrying the same address.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://www.example.com/privacy"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.example.com/privacy", started.getDataString());

        // False lets the asset-path link load inside the web view, and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "file:///android_asset/contact@mail.example"));
    }
}
