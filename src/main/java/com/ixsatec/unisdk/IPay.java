package com.ixsatec.unisdk;

import org.json.JSONObject;

/**
 * Pay plug-in: checks the engine event itself and pays for a product.
 */
public interface IPay {
    void dispatchEvent(String module, String fun, JSONObject obj);

    void pay(PayParams payParams);
}
