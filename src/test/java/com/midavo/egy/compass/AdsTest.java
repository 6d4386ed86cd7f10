/*
 * Checks ad SDK helpers whose behaviour is steered by a shared flag map: ad unit rules from JSON,
 * cipher provider and renderer choice, debug logging, a keyset read from a flag, and parsing of a
 * FLAC seek table and ID3 tags. The flag map, Utilities.keysetHandle and f70.c are static state,
 * so the @After method clears all three and every test starts from no flags and no cached keyset.
 * Tests set flags with flags.put and remove them again to show both the set and the default
 * behaviour. The source helper at the end feeds a byte array to the tag loader as an InputSource.
 */
package com.midavo.egy.compass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.Helpers;
import androidx.activity.Utilities;

import app.util.ByteReader;
import app.util.CipherProviders;
import app.util.DefaultWrapper;
import app.util.FeatureFlags;
import app.util.Flags;
import app.util.InputSource;
import app.util.MaterialUtils;
import app.util.ReflectionLoader;
import app.util.SeekPoints;
import app.util.f70;
import app.util.gq;
import app.util.jq;
import app.util.km1;
import app.util.wm1;
import app.util.zp;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.zzbq;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The flag map of the global component instance; keys missing from it fall back to each flag's
     * default.
     */
    private final Map<zp, Object> flags = config.AppComponent.instance.flags.values;

    @After
    public void resetSdkState() {
        flags.clear();
        Utilities.keysetHandle = null;
        f70.c = false;
    }

    @Test
    public void browserAdLoadEndsInTheListenersFailureCallback() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The load ends in the listener's failure callback, seen through its log line once posted
        // work has run.
        assertTrue(ShadowLog.getLogsForTag("BrowserActivity").stream().anyMatch(item -> item.msg.equals("Ad failed to load")));
    }

    @Test
    public void adUnitRulesIncludeExcludeSkipMalformedPatternsAndFollowTheCaseFlag() throws Exception {
        JSONObject config = new JSONObject("{\"rules\":["
                + "{\"including\":[\"ca-app-pub-1/.*\"],\"excluding\":[\"ca-app-pub-1/banner\"],\"effective_ad_unit_id\":\"A\"},"
                + "{\"excluding\":[\"x\"],\"effective_ad_unit_id\":\"C\"},"
                + "{\"including\":[\"(\",\"ca-app\"],\"effective_ad_unit_id\":\"B\"}]}");
        // The id matches the first rule's "including" pattern and none of its "excluding" ones.
        assertEquals("A", Utilities.findEffectiveAdUnitId(config, "ca-app-pub-1/video", "rules"));
        // Excluded by the first rule; the third's malformed "(" is reported and its next pattern
        // matches the start of the id. The second, without "including", never matches.
        assertEquals("B", Utilities.findEffectiveAdUnitId(config, "ca-app-pub-1/banner", "rules"));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.equals("RtbAdapterMap.hasAtleastOneRegexMatch")));
        // Matching is case-sensitive by default, and an id no rule matches gives the empty string.
        assertEquals("", Utilities.findEffectiveAdUnitId(config, "CA-APP-PUB-1/video", "rules"));
        // A missing rules key also gives the empty string.
        assertEquals("", Utilities.findEffectiveAdUnitId(config, "ca-app-pub-1/video", "none"));
        flags.put(Flags.REGEX_IGNORE_CASE, true);
        // With REGEX_IGNORE_CASE set, the upper-case id matches the first rule again.
        assertEquals("A", Utilities.findEffectiveAdUnitId(config, "CA-APP-PUB-1/video", "rules"));
    }

    @Test
    public void flagsPickProviderRendererDebugLoggingAndListeners() {
        // With no flags the fallback provider is chosen.
        assertSame(CipherProviders.fallback, Utilities.selectCipherProvider());
        flags.put(Flags.PREFER_SECONDARY_PROVIDER, true);
        assertSame(CipherProviders.secondary, Utilities.selectCipherProvider());
        flags.put(Flags.PREFER_PRIMARY_PROVIDER, true);
        // With both flags set the primary provider wins over the secondary.
        assertSame(CipherProviders.primary, Utilities.selectCipherProvider());

        // Types 22 and 23 follow gq.e, type 7 follows gq.b.
        Context context = RuntimeEnvironment.getApplication();
        zzl request = new zzl();
        request.C = "request";
        // Without gq.e set, type 22 still gets a wm1.
        assertTrue(Helpers.configuredLatencyRenderer(context, 22, 5, request) instanceof wm1);
        flags.put(gq.e, true);
        km1 renderer = (km1) Helpers.configuredLatencyRenderer(context, 22, 5, request);
        // The km1 carries the type, the value and request.C as given.
        assertEquals(Arrays.asList(22, 5, "request"), Arrays.asList(renderer.type, renderer.value, renderer.request));
        assertTrue(Helpers.latencyRenderer(context, 7) instanceof wm1);
        request.C = "";
        // An empty request.C leaves the renderer's request null.
        assertNull(((km1) Helpers.configuredLatencyRenderer(context, 23, 1, request)).request);

        // Debug logging turns on only with the developer setting on and jq.a set.
        Helpers.updateAdDebugLogging(context);
        // The developer setting is off here, so f70.c stays false.
        assertFalse(f70.c);
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        flags.put(jq.a, false);
        Helpers.updateAdDebugLogging(context);
        // jq.a set to false keeps f70.c false even with the developer setting on.
        assertFalse(f70.c);
        flags.remove(jq.a);
        Helpers.updateAdDebugLogging(context);
        // With jq.a removed its default applies and f70.c turns true, so an absent key does not
        // block it.
        assertTrue(f70.c);

        // One element by default; FeatureFlags.ENABLED set to false leaves the set empty.
        assertEquals(1, MaterialUtils.newSingletonSet(this, Runnable::run).size());
        flags.put(FeatureFlags.ENABLED, false);
        assertTrue(MaterialUtils.newSingletonSet(this, Runnable::run).isEmpty());
    }

    @Test
    public void keysetFlagPresentAbsentAndMalformed() throws Exception {
        // With no keyset flag it fails, whether or not a loader is given.
        assertFalse(Utilities.initKeysetHandle(null));
        assertFalse(Utilities.initKeysetHandle(new ReflectionLoader()));
        flags.put(Flags.ENCODED_KEYSET, "not base64!");
        assertFalse(Utilities.initKeysetHandle(null));
        flags.put(Flags.ENCODED_KEYSET, "AQID");
        // Valid Base64 that is not a keyset also fails.
        assertFalse(Utilities.initKeysetHandle(null));
        // Failed attempts leave nothing cached.
        assertNull(Utilities.keysetHandle);

        // A one-key AES-GCM keyset whose key id 7 is also its primary id, with TINK output prefix.
        byte[] keyset = Keyset.newBuilder().setPrimaryKeyId(7).addKey(Keyset.Key.newBuilder().setKeyId(7)
                .setStatus(KeyStatusType.ENABLED).setOutputPrefixType(OutputPrefixType.TINK)
                .setKeyData(KeyData.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey")
                        .setKeyMaterialType(KeyData.KeyMaterialType.SYMMETRIC)
                        .setValue(AesGcmKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[16])).build().toByteString())))
                .build().toByteArray();
        // The flag holds URL-safe Base64, which initKeysetHandle accepts.
        flags.put(Flags.ENCODED_KEYSET, Base64.getUrlEncoder().encodeToString(keyset));
        assertTrue(Utilities.initKeysetHandle(null));
        Aead aead = ((DefaultWrapper.Wrapped) Utilities.keysetHandle).aead;
        byte[] ciphertext = aead.encrypt("ad".getBytes(StandardCharsets.UTF_8), null);
        // A TINK-prefixed ciphertext starts with 1 and the key id.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, Arrays.copyOf(ciphertext, 5));
        // A round trip through the handle's AEAD gives the plaintext back.
        assertEquals("ad", new String(aead.decrypt(ciphertext, null), StandardCharsets.UTF_8));
        // Cached: the flag is not read again.
        flags.put(Flags.ENCODED_KEYSET, "not base64!");
        assertTrue(Utilities.initKeysetHandle(null));
    }

    @Test
    public void flacSeekTableAndId3Headers() {
        // Block type, 24-bit length 40, two 18-byte points and 4 bytes past them, then the next block.
        ByteBuffer table = ByteBuffer.allocate(45).put(new byte[] {3, 0, 0, 40});
        // Each point is sample, offset and count (8 + 8 + 2 bytes): 4 + 2 * 18 + 4 = 44, and 0x7F
        // at byte 44 stands where the next block begins.
        table.putLong(4096).putLong(32).putShort((short) 1).putLong(8192).putLong(1024).putShort((short) 1).putInt(0).put((byte) 0x7F);
        ByteReader reader = new ByteReader(table.array());
        SeekPoints points = MaterialUtils.parseSampleTable(reader);
        assertArrayEquals(new long[] {4096, 8192}, points.sampleNumbers);
        assertArrayEquals(new long[] {32, 1024}, points.offsets);
        // The reader ends at 4 + 40, past the 4 bytes after the last point, not right after it.
        assertEquals(44, reader.position);
        // A placeholder point (sample -1) ends the table, and reading still ends after it.
        table.putLong(22, -1);
        // Offset 22 is 4 + 18, the second point's sample number, now -1.
        reader = new ByteReader(table.array());
        points = MaterialUtils.parseSampleTable(reader);
        assertArrayEquals(new long[] {4096}, points.sampleNumbers);
        assertEquals(44, reader.position);

        // "ID3", version 3.0, no flags and a 4-byte size of 13: one TIT2 frame with a 4-byte id,
        // 4-byte size 3, 2 flag bytes and 3 data bytes, 4 + 4 + 2 + 3 = 13.
        byte[] tag = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 13, 'T', 'I', 'T', '2', 0, 0, 0, 3, 0, 0, 0, 'a', 'd'};
        zzbq metadata = MaterialUtils.loadAdResponse(source(tag), true);
        assertEquals("TIT2", metadata.n[0].id);
        // The frame's data is returned raw, its leading encoding byte 0 included.
        assertArrayEquals(new byte[] {0, 'a', 'd'}, metadata.n[0].data);
        // Without ads every frame is filtered out, which reads as no metadata.
        assertNull(MaterialUtils.loadAdResponse(source(tag), false));
        tag[0] = 'X';
        // Data that does not start with "ID3" gives no metadata.
        assertNull(MaterialUtils.loadAdResponse(source(tag), true));
    }

    /**
     * Copies the next length bytes and advances; a read that would pass the end copies nothing and
     * returns false.
     */
    private static InputSource source(byte[] data) {
        int[] position = {0};
        return (target, offset, length) -> {
            if (position[0] + length > data.length) {
                return false;
            }
            System.arraycopy(data, position[0], target, offset, length);
            position[0] += length;
            return true;
        };
    }
}
