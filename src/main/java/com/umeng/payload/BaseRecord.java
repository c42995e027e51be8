/*
 * Adds an identifier string to the fields handled by DeviceIdentity. It writes the identifier into
 * a JSON object after the parent's fields and reads it back after them. Validation fails while the
 * identifier is null.
 */
package com.umeng.payload;

import org.json.JSONException;
import org.json.JSONObject;

import com.umeng.common.LogUtil;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BaseRecord extends DeviceIdentity
{
    public String identifier;

    @Override
    public void writeTo(JSONObject json) throws JSONException
    {
        super.writeTo(json);
        json.put(AESUtils.decrypt(AESUtils.decrypt("44e2649e37fb9796571c14587a5ee4d4815318e96fc7b7e56e660bf9285079c92a9b440513bbb116d879ef6f2f21848cd73034c6291736539e94d2301c63077cde9a25a0f902e6b2fb791db47c1cd37a1e67b5448bc3fc107fe303ed33d9d1ab288aa9434480a18234d1987a4d603dc1")),
                this.identifier);
    }

    @Override
    public boolean isValid()
    {
        // A null identifier is rejected before the parent's checks run: the error is logged and
        // false is returned without calling super.isValid.
        if (this.identifier == null)
        {
            LogUtil.error(AESUtils.decrypt("dc38cbcc0b12035574c3748678dbee82"),
                    AESUtils.decrypt("efd0ac75b1e6cf4ecefd30d18754647cb0ef9f87cfbcaec0dd07c9c4e4c849a3"));
            return false;
        }
        else
            return super.isValid();
    }

    @Override
    public void readFrom(JSONObject json) throws JSONException
    {
        super.readFrom(json);
        // getString throws JSONException when the key is absent. A JSON without an identifier
        // therefore aborts after the parent's fields have already been read.
        this.identifier = json.getString(AESUtils.decrypt("6c7e2fc08198e79f0b654172c27ae35e"));
    }
}
