package activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Keeps activity result registrations by key together with the request codes assigned to them,
 * and stores results that arrive while no callback is registered for their key.
 */
public abstract class ActivityResultRegistry {
    public Random random = new Random();

    public static class CallbackInfo<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackInfo(ActivityResultCallback<O> callback,
                     ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }

    public static class Callback {
    }

    // Map of requestCodes to the keys used to register them
    public final Map<Integer, String> codeToKey = new HashMap<>();
    public final Map<String, Integer> keyToCode = new HashMap<>();

    // Map of keys to their callback/contract pair that are actively registered
    public final Map<String, Callback> keyToCallback = new HashMap<>();
    public final transient Map<String, CallbackInfo<?>> keyToRegistration = new HashMap<>();
    // Map of unconsumed results by key
    public final Map<String, Object> pendingResults = new HashMap<>();
    // Map of parcelable results waiting for a callback by key
    public final Bundle pendingParcelableResults = new Bundle();

    //
    // Dispatching API
    //

    /**
     * Delivers a result for the given request code.
     *
     * @return {@code false} if no key is known for the request code, {@code true} otherwise.
     */
    public final boolean dispatchActivityResult(int requestCode, int resultCode,
                                                Intent data) {
        // An unknown request code returns false and leaves all maps and stored results unchanged.
        String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackInfo<?> callbackInfo = keyToRegistration.get(key);
        // With a live callback, the result is parsed and delivered at once and nothing is stored.
        if (callbackInfo != null) {
            ActivityResultCallback callback = callbackInfo.callback;
            if (callback != null) {
                ActivityResultContract contract = callbackInfo.contract;
                callback.onActivityResult(contract.parseResult(resultCode, data));
                return true;
            }
        }
        // Remove any parsed pending result
        pendingResults.remove(key);
        // And stash the current result
        pendingParcelableResults.putParcelable(key, new ActivityResult(resultCode, data));
        return true;
    }

    //
    // Registering for results
    //

    /**
     * Registers a contract and a callback under the given key and delivers any result already
     * stored for that key.
     *
     * @return a launcher whose {@link ActivityResultLauncher#unregister()} removes the registration.
     */
    public final <I, O> ActivityResultLauncher<I> register(
            final String key,
            final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        // A key keeps the code it already has, so registering it again still maps an outstanding
        // result back to it.
        Integer code = keyToCode.get(key);
        if (code == null) {
            // Pick a request code that is not in use yet and put the mapping in place
            code = random.nextInt(2147418112) + 65536;
            while (codeToKey.containsKey(code)) {
                code = random.nextInt(2147418112) + 65536;
            }
            codeToKey.put(code, key);
            keyToCode.put(key, code);
        }

        // A new registration replaces any earlier callback and contract for the same key.
        keyToRegistration.put(key, new CallbackInfo<>(callback, contract));
        // And parse any pending results
        if (pendingResults.containsKey(key)) {
            @SuppressWarnings("unchecked")
            final O parsedPendingResult = (O) pendingResults.get(key);
            // Remove the parsed pending result if there is one
            pendingResults.remove(key);
            callback.onActivityResult(parsedPendingResult);
        }
        final ActivityResult pendingResult = pendingParcelableResults.getParcelable(key);
        if (pendingResult != null) {
            // Remove the stored result and dispatch the parcelable result if there is one
            pendingParcelableResults.remove(key);
            callback.onActivityResult(contract.parseResult(
                    pendingResult.resultCode,
                    pendingResult.data));
        }
        return new ActivityResultLauncher<I>() {
            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }
        };
    }

    public final void unregister(String key) {
        // Remove any other mappings
        final Integer rc = keyToCode.remove(key);
        if (rc != null) {
            codeToKey.remove(rc);
        }
        keyToRegistration.remove(key);
        // And any pending results
        if (pendingResults.containsKey(key)) {
            // Pending results are discarded with a warning, not delivered, so a later register()
            // for the key will not receive them.
            Log.w("ActivityResultRegistry", "Dropping pending result for request "
                    + key + ": " + pendingResults.get(key));
            pendingResults.remove(key);
        }
        if (pendingParcelableResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request "
                    + key + ": " + pendingParcelableResults.getParcelable(key));
            pendingParcelableResults.remove(key);
        }
        final Callback callback = keyToCallback.get(key);
        if (callback != null) {
            throw null;
        }
    }
}
