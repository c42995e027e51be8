/*
 * Builds a JSON error record from a device id, a device token and the text of a throwable's stack
 * traces. The throwable constructor turns the trace into a string at once, so only text is kept.
 * writeTo puts the device fields and the trace into the JSON object. readFrom restores all three
 * fields and swallows any failure. isValid requires a trace before it defers to DeviceIdentity.
 */
package com.umeng.payload;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class ErrorReport extends DeviceIdentity implements JsonWritable {
    private final String tag;
    /**
     * Stays null when the no-argument constructor is used or when the throwable is null, and
     * isValid then returns false.
     */
    public String stackTrace;

    public ErrorReport() {
        tag = AESUtils.decrypt("1851164015721241e72c1d67c6851ab7");
    }

    public ErrorReport(Throwable throwable) {
        tag = AESUtils.decrypt("1851164015721241e72c1d67c6851ab7");
        // The trace is captured as text here, so later changes to the throwable do not affect the
        // report.
        this.stackTrace = stackTraceOf(throwable);
    }

    // Collects the stack traces of the throwable and all its causes.
    private static String stackTraceOf(Throwable throwable) {
        if (throwable != null) {
            try {
                Writer stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                // Walks the getCause chain. Each pass appends the current throwable's printed
                // trace to the same writer, and the loop stops at the first null cause.
                do {
                    throwable.printStackTrace(printWriter);
                    throwable = throwable.getCause();
                } while (throwable != null);
                // The text is taken from the StringWriter before the writers are closed.
                // PrintWriter writes straight through to it, so nothing is left unflushed.
                String trace = stringWriter.toString();
                printWriter.close();
                stringWriter.close();
                return trace;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for a null throwable or when printing fails, so the report then carries no
        // trace.
        return null;
    }

    @Override
    public final void writeTo(JSONObject json) throws JSONException {
        // super.writeTo is not called here. deviceId and deviceToken are written directly under
        // this class's own keys.
        json.put(
                (AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4562171235d01048304f9720334ffa39acdb1801520aaee8d9a19824352baaea05b4d0d94981e1fe45866075d412ddfdbe0344bc540e168f0b06fa3489c3438c16f52919aa2b0b6138084d682dbacd71ac153b31a9c3903783714b4c3aae46f41e931fe91bb87f04de9d05bfca888a79")))),
                this.deviceId);
        json.put(
                (AESUtils.decrypt(AESUtils.decrypt("7524dbbb64b6acc9f31a03853e163806e3ecf0c08a48883e41093b4ba095a73cd10cfbc88197c95d3f2cee55ccac5cf1a7e44fac7ee8c51fc439c8f952ad634233451df6dc217cf9181b9c88bab4b31207d40f46092e444daa5ee33d97cea262b57eeabab62ca99b1f0275f3d5da742b"))),
                this.deviceToken);
        // In org.json, putting a null value removes the key, so a report without a trace omits
        // this entry.
        json.put(AESUtils.decrypt("1851164015721241e72c1d67c6851ab7"),
                this.stackTrace);
    }

    @Override
    public final boolean isValid() {
        // A present trace alone does not make the report valid; the parent's checks still decide.
        if (this.stackTrace != null) {
            return super.isValid();
        }
        Log.e(AESUtils.decrypt(AESUtils.decrypt("f320e191624dda4c7ae53f0cba40fea25179280ddf0c64a7597358ce78b8257814515ae2da1689428bde488155096d14")),
                AESUtils.decrypt("6d32c0998b94aaea70a9b50c3dfbd7b7bf42d2b3ed5f6966d2cfdf3d504dc0cf"));
        return false;
    }

    @Override
    public final void readFrom(JSONObject json) {
        // A null JSON leaves every field unchanged. Fields are assigned in order, so if a key is
        // missing the earlier fields keep their new values and later ones keep their old values.
        // The exception is only printed, not rethrown.
        if (json != null) {
            try {
                this.deviceId = json.getString((AESUtils.decrypt(AESUtils.decrypt(
                        AESUtils.decrypt("4562171235d01048304f9720334ffa39acdb1801520aaee8d9a19824352baaea05b4d0d94981e1fe45866075d412ddfdbe0344bc540e168f0b06fa3489c3438c16f52919aa2b0b6138084d682dbacd71ac153b31a9c3903783714b4c3aae46f41e931fe91bb87f04de9d05bfca888a79")))));
                this.deviceToken = json.getString((AESUtils.decrypt(AESUtils.decrypt(
                        "7524dbbb64b6acc9f31a03853e163806e3ecf0c08a48883e41093b4ba095a73cd10cfbc88197c95d3f2cee55ccac5cf1a7e44fac7ee8c51fc439c8f952ad634233451df6dc217cf9181b9c88bab4b31207d40f46092e444daa5ee33d97cea262b57eeabab62ca99b1f0275f3d5da742b"))));
                this.stackTrace = json.getString((AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("64995613a0df7c06672c33bb30dde7a5d8e4e36c269c9c6072871387da4e1c964a1ea62fec7a42e1f9ba89d7a2ac45efdd36472212760b2a18dc110674da3fba7e79ad505372677b04d5818e81435cc26b21c10c89b38aca429470479feb7f6b81cadaf7bd8a1f0456aaa732f0412636")))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
