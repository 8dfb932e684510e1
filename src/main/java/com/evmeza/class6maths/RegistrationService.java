/*
 * Registers with GCM on each intent: it fetches a token for the sender ID, reports it with the
 * current time through an HTTP GET, then subscribes it to a topic. remoteData calls executeHttpGet
 * and writes false to a stored boolean when the JSON reply's message field matches an expected
 * value. It uses the preferences field that onHandleIntent assigns first.
 */
package com.evmeza.class6maths;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

@Obfuscate
@SuppressLint("NewApi")
public class RegistrationService extends IntentService {
    SharedPreferences settings;

    public RegistrationService() {
        super(Deobfuscator.getString(35));
    }

    /**
     * IntentService calls this on its worker thread, one intent at a time, so the blocking token,
     * HTTP and subscribe calls stay off the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        settings = getSharedPreferences(Deobfuscator.getString(36), Context.MODE_PRIVATE);
        InstanceID myID = InstanceID.getInstance(this);
        String registrationToken = null;
        try {
            // Without a token there is nothing to report or subscribe, so the flag stays set.
            registrationToken = myID.getToken(getString(R.string.gcm_defaultSenderId),
                    Deobfuscator.getString(37), null);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The token itself is a credential and is not written to the log
        Log.e(Deobfuscator.getString(38), registrationToken != null ? "token received" : "no token");
        String datetime = getTime();
        remoteData(Deobfuscator.getString(39), registrationToken, datetime);

        // Subscribe to topic
        GcmPubSub subscription = GcmPubSub.getInstance(this);
        // The subscription is attempted whatever the report's outcome, and a failure here is only
        // printed.
        try {
            subscription.subscribe(registrationToken, Deobfuscator.getString(40), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current local time with a looked-up pattern, logs it and returns it.
     */
    private String getTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat(Deobfuscator.getString(41));
        String Datetime = dateformat.format(c.getTime());
        Log.e(Deobfuscator.getString(42), Datetime);
        return Datetime;
    }


    private String jsonStr = null;

    /**
     * The three values are appended to the URL as they are; if the result is not a valid URI,
     * executeHttpGet catches the error and returns null, which lands in the null branch below.
     */
    private void remoteData(String appid, String insid, String time) {
        try {
            String url = Deobfuscator.getString(43) + appid
                    + Deobfuscator.getString(44) + insid
                    + Deobfuscator.getString(45) + time;

            jsonStr = executeHttpGet(url);
            Log.e(Deobfuscator.getString(46), Deobfuscator.getString(47) + jsonStr);

            if (jsonStr != null) {
                JSONObject jsonObj = new JSONObject(jsonStr);
                if (jsonObj != null) {
                    // A reply without this key makes getString throw JSONException, which is
                    // caught below, so the preference stays unchanged.
                    String msg = jsonObj.getString(Deobfuscator.getString(48));
                    if (msg.trim().equals(Deobfuscator.getString(49))) {
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean(Deobfuscator.getString(50), false);
                        editor.commit();
                    } else {
                        Log.e(Deobfuscator.getString(51), Deobfuscator.getString(52));
                    }
                } else {
                    Log.e(Deobfuscator.getString(53), Deobfuscator.getString(54));
                }
            } else {
                Log.e(Deobfuscator.getString(55), Deobfuscator.getString(56));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole body with every line ended by the system line separator, or null when an
     * exception occurs before the body is read.
     */
    private String executeHttpGet(String URL) {
        String page = null;
        // Replaces this thread's StrictMode policy with one that permits everything, so network
        // access on it triggers no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            HttpClient client = new DefaultHttpClient();
            client.getParams().setParameter(Deobfuscator.getString(57), Deobfuscator.getString(58));
            HttpGet request = new HttpGet();
            request.setURI(new URI(URL));
            HttpResponse response = client.execute(request);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()))) {
                StringBuffer sb = new StringBuffer(Deobfuscator.getString(59));
                String line = Deobfuscator.getString(60);
                String NL = System.getProperty(Deobfuscator.getString(61));
                // readLine strips each terminator and the loop appends NL instead, so a body of a,
                // CRLF, b is rebuilt as a, NL, b, NL.
                while ((line = in.readLine()) != null) {
                    sb.append(line + NL);
                }
                page = sb.toString();
            }
            return page;
        } catch (Exception e) {
            // If closing the reader fails after the body was read, page already holds the body and
            // is still returned below.
            Log.e(Deobfuscator.getString(62), Deobfuscator.getString(63) + e);
        }
        return page;
    }
}
