/*
 * Represents a single event record with a label, an optional extra string, a numeric code and an
 * optional duration, stacked on BaseRecord's identifier and device fields. writeTo emits the
 * event's own fields first and then calls the parent, so the JSON holds both sets. readFrom runs
 * in the opposite order: parent first, then the event fields, with required keys read by throwing
 * getters and optional ones guarded by has. isValid checks the label and the code range before
 * deferring to the parent.
 */
package com.umeng.payload;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class EventRecord extends BaseRecord implements JsonWritable {
    /**
     * Each constructor fills these key strings once per instance. The serialization methods below
     * build their keys inline instead of reading these fields.
     */
    private final String keyLabel;
    private final String keyExtra;
    private final String keyCode;
    private final String keyDuration;
    /**
     * Must lie in 1..10000 for isValid. The three-argument constructor sets it to 1. The
     * no-argument constructor leaves the Java default of 0, which fails validation until readFrom
     * or the caller sets it.
     */
    public int code;
    public String extra;
    public String label;
    /**
     * Written only when positive. The three-argument constructor's -1 and the no-argument default
     * of 0 both leave it out of the JSON.
     */
    public long duration;

    /**
     * Leaves the data fields at Java defaults. It is meant to be followed by readFrom or by direct
     * field assignment.
     */
    public EventRecord() {
        keyLabel = AESUtils.decrypt(AESUtils.decrypt("bb0c97d2123ed275414c4bbbd3dbc69ab34577ca7ec17335d3806c0d3e112aa2863ddad2a6c2c66100ffa5939aa9abe4"));
        keyExtra = AESUtils.decrypt(
                AESUtils.decrypt(AESUtils.decrypt("d50f491627e76602b8d2f50b0e44b4fc3ee1aec021622ea6894fca8d0691802342f070aa8fb6e1a60fbb1679b9499b07eb2daef0c65332e9cfd127bfbe0aa1c485c98a6e853d2d9663d5e9ca4cb6f9a130937be342928eced08d2779a3963943ab2d4da305c9a6dc2e706b4ae87ea672")));
        keyCode = AESUtils.decrypt(
                AESUtils.decrypt("366d77366b7339b67f059348c275756a340517ad102c62517b703ae4d5397584e389933b45cd6a701d1cc7a0e3f83e8165e195f451727e1d4726eca3b449fb04290190a57893b4d37d742c33ef8e28596145f1834c2cdc13e284a46d21a6fad9df52618eb0ac47434a67e5724c802af5"));
        keyDuration = AESUtils.decrypt(AESUtils.decrypt("c7c76615173db896a1b86ef8609e2f5afef6b8a09ee12e1d3acfe2694b1c806c08f3242a091f0f95a675a25be2065b88"));
    }

    /**
     * Produces a record that passes this class's own checks as long as label is non-null, because
     * code starts at 1. Duration starts at -1, so no duration is serialized until it is set.
     */
    public EventRecord(String identifier, String label, String extra) {
        keyLabel = AESUtils.decrypt(AESUtils.decrypt("bb0c97d2123ed275414c4bbbd3dbc69ab34577ca7ec17335d3806c0d3e112aa2863ddad2a6c2c66100ffa5939aa9abe4"));
        keyExtra = AESUtils.decrypt("c5176040441852fcac88a076d9179798");
        keyCode = AESUtils.decrypt("2cb91566e62a41119015c91b6d88fb03");
        keyDuration = AESUtils.decrypt(AESUtils.decrypt("c7c76615173db896a1b86ef8609e2f5afef6b8a09ee12e1d3acfe2694b1c806c08f3242a091f0f95a675a25be2065b88"));
        this.identifier = identifier;
        this.label = label;
        this.extra = extra;
        this.code = 1;
        this.duration = -1;
    }

    @Override
    public final void writeTo(JSONObject json) throws JSONException {
        // A null label makes put remove the key rather than store a value, so the output then has
        // no label entry.
        json.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b83d4b05a27d869fa3d671f3dc91d3e09f5f5aeab8a756678e5e238be0d5cb142386ebf794922a22eff6ac5806ddbb741a6c530171dff53e6fd78a9b8e33203425fdcdc1a0bf9a44deeba035abcf952723c26dbc591708efd5c92335e127376e250ebe24dbf02abf4630c82bbe56ec82"))),
                this.label);
        json.put(AESUtils.decrypt("2cb91566e62a41119015c91b6d88fb03"),
                this.code);
        // Extra is optional: when it is null, the key is left out entirely rather than written
        // empty.
        if (this.extra != null) {
            json.put(
                    AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d50f491627e76602b8d2f50b0e44b4fc3ee1aec021622ea6894fca8d0691802342f070aa8fb6e1a60fbb1679b9499b07eb2daef0c65332e9cfd127bfbe0aa1c485c98a6e853d2d9663d5e9ca4cb6f9a130937be342928eced08d2779a3963943ab2d4da305c9a6dc2e706b4ae87ea672"))),
                    this.extra);
        }
        // For example, a duration of 0 or -1 is skipped, while 1500 is written as a long.
        if (this.duration > 0) {
            json.put(AESUtils.decrypt("7bc0685ff00778b50cb8960e905dd5f7"),
                    this.duration);
        }
        // The parent's fields go in after the event fields, into the same JSON object.
        super.writeTo(json);
    }

    @Override
    public final boolean isValid() {
        // A missing label fails immediately, and neither the code nor the parent's checks are
        // reached.
        if (this.label == null) {
            Log.e(AESUtils.decrypt(AESUtils.decrypt(
                    AESUtils.decrypt("f8a141e16cb03c76394382df4470bf466864cc1377e66c6adef6a04be17cfe531e4f72470785a7d1b685b6db0cef7b69c0cbf632ecedb81d5d6f891f3225be20db9ea4b977ea49aaf48d27b51c81f95a2bfa2b324caa07267374f9f1c7378cd77e0d96cb677a90caff21bac05dbb6c1a"))),
                    AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6014b8846569fbee53ec4ddc8cfdf54501b41356cc0454fac6e65516d58db1e3e3ee65a3b8f515e1d3957fa9274ef7b868f5093db9d42b8c344cdd8a40a91910e0246b84190e3198e5fcc68574ab61c28bcf2a500c8fad661db480c7d4b35cd68c88901ca95f6026be0a52402b6b6b01fd52ab7f1be7ba6b1e8db8b8b3346148b3f74c3caa0a1c026fa32fb13245ce714664a31e8cf7847368c471abefc403e3e96b9c8f31f98aed13bee5e109c9088d"))));
            return false;
        } else if (this.code <= 0 || this.code > 10000) {
            Log.e(AESUtils.decrypt(
                    AESUtils.decrypt("f8a141e16cb03c76394382df4470bf466864cc1377e66c6adef6a04be17cfe531e4f72470785a7d1b685b6db0cef7b69c0cbf632ecedb81d5d6f891f3225be20db9ea4b977ea49aaf48d27b51c81f95a2bfa2b324caa07267374f9f1c7378cd77e0d96cb677a90caff21bac05dbb6c1a")),
                    new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cf18974b43aca78a9062c36c198bc9a5cb90d69b97a8d771ae768ad6a114024873719e5b6a565abcfcc1c8419402093eec548c5be89396d1a034ca656a09a3eff3d22c7df0ac1acde1be4fd8061b5a2b4bfbf6e62349eb8c32f8fc2f7ca6c972de4d9fe446d2a5205056c47aa3d2a3e94d20f6991aeafe70af799002649a3b46dd006b390b1c78427f667009427d1aea1453510f8c71a756cc1c00839d7feaf224e41c0841cdf93eeb30cb33699b52c1")))).append(this.code).toString());
            return false;
        } else {
            return super.isValid();
        }
    }

    @Override
    public final void readFrom(JSONObject json) {
        // super.readFrom runs first, so a JSON lacking the parent's required keys stops before any
        // event field is read. Every exception is printed and swallowed, leaving the fields read
        // so far in place.
        if (json != null) {
            try {
                super.readFrom(json);
                this.label = json.getString((AESUtils.decrypt(AESUtils.decrypt("bb0c97d2123ed275414c4bbbd3dbc69ab34577ca7ec17335d3806c0d3e112aa2863ddad2a6c2c66100ffa5939aa9abe4"))));
                // When the key is absent, extra keeps whatever value it had before this call.
                if (json.has((AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d50f491627e76602b8d2f50b0e44b4fc3ee1aec021622ea6894fca8d0691802342f070aa8fb6e1a60fbb1679b9499b07eb2daef0c65332e9cfd127bfbe0aa1c485c98a6e853d2d9663d5e9ca4cb6f9a130937be342928eced08d2779a3963943ab2d4da305c9a6dc2e706b4ae87ea672")))))) {
                    this.extra = json.getString((AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d50f491627e76602b8d2f50b0e44b4fc3ee1aec021622ea6894fca8d0691802342f070aa8fb6e1a60fbb1679b9499b07eb2daef0c65332e9cfd127bfbe0aa1c485c98a6e853d2d9663d5e9ca4cb6f9a130937be342928eced08d2779a3963943ab2d4da305c9a6dc2e706b4ae87ea672")))));
                }
                // getInt throws when the key is missing, which skips the optional duration read
                // that follows.
                this.code = json.getInt((AESUtils.decrypt(AESUtils.decrypt("366d77366b7339b67f059348c275756a340517ad102c62517b703ae4d5397584e389933b45cd6a701d1cc7a0e3f83e8165e195f451727e1d4726eca3b449fb04290190a57893b4d37d742c33ef8e28596145f1834c2cdc13e284a46d21a6fad9df52618eb0ac47434a67e5724c802af5"))));
                if (json.has(AESUtils.decrypt(AESUtils.decrypt("c7c76615173db896a1b86ef8609e2f5afef6b8a09ee12e1d3acfe2694b1c806c08f3242a091f0f95a675a25be2065b88")))) {
                    this.duration = json.getLong(AESUtils.decrypt(AESUtils.decrypt("c7c76615173db896a1b86ef8609e2f5afef6b8a09ee12e1d3acfe2694b1c806c08f3242a091f0f95a675a25be2065b88")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
