/*
 * Shows a privacy policy page bundled with the app in a WebView and hands tapped links to other
 * apps through a view intent, except for one fixed asset URL.
 */
package com.beldaro.agecalculator;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivacyPolicyActivity extends AppCompatActivity
{
	public WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);

		webView = findViewById(R.id.privacy_web);
		// The client must be set before loading so that links on the page go through its override.
		webView.setWebViewClient(new PrivacyWebViewClient());
		webView.loadUrl("file:///android_asset/privacy_policy.html");
	}
	
	// Opens every link except the contact address outside the WebView
	public class PrivacyWebViewClient extends WebViewClient
	{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Returning false lets the WebView load only this exact string itself.
			if(url.equals("file:///android_asset/contact@mail.example"))
				return false;

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			PrivacyPolicyActivity.this.startActivity(intent);
			// Returning true stops the WebView from also loading the URL.
			return true;
		}
		
	}
}
