/*
 * Checks helpers in Utilities, Helpers and MaterialUtils, and the issuer index, against values
 * worked out another way: hand-built byte layouts, Tink's Poly1305 and Field25519, BigInteger
 * arithmetic modulo 2^255 - 19, okhttp's chain cleaner and a jsoup tree. The tests build their own
 * inputs and share only the constants P and LIMB_BIT. The private helpers at the end turn ten-limb
 * field elements into BigIntegers and compare a limb array's encoding with the expected residue
 * through both Tink and Utilities. Random inputs come from fixed seeds, so a failure repeats on
 * every run.
 */
package androidx.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.util.Hashing;
import app.util.InvalidLengthException;
import app.util.MaterialUtils;

import com.google.crypto.tink.aead.internal.Poly1305;
import com.google.crypto.tink.internal.Field25519;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Random;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import net.ralmero.trust.IssuerCertificateIndex;

import okhttp3.internal.tls.BasicCertificateChainCleaner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;
import org.junit.Test;

/** The merged helpers of androidx.activity, MaterialUtils and the issuer index, checked against independent values. */
public class HelpersTest {
    /**
     * The field prime 2^255 - 19; assertEncodes reduces every expected BigInteger by it so that
     * unreduced or negative results compare as their canonical residue.
     */
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    /**
     * Bit offset of each limb: limbs alternate 26 and 25 bits wide, so the offsets climb by 26,
     * 25, 26, ... and the ten limbs cover 255 bits in all.
     */
    private static final int[] LIMB_BIT = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};

    @Test
    public void littleEndianCodecsAndLengthPrefixes() throws Exception {
        // The low byte goes first: 0x01020304 is written as 04 03 02 01.
        assertArrayEquals(new byte[] {4, 3, 2, 1}, Utilities.writeLittleEndianInt(0x01020304, new byte[4]));
        assertEquals(0x80FF0102, Utilities.readLittleEndianInt(new byte[] {2, 1, -1, (byte) 0x80}));
        // Only the low 16 bits are written, so the 0x12 of 0x12ABCD is dropped and 0xABCD comes
        // out as CD AB.
        assertArrayEquals(new byte[] {(byte) 0xCD, (byte) 0xAB}, Utilities.writeLittleEndianShort(0x12ABCD, new byte[2]));
        // The short is read unsigned: FF FF gives 65535, not -1.
        assertEquals(65535, Utilities.readLittleEndianShort(new byte[] {-1, -1}));

        // Scratch buffers reused by every call below; a short buffer of other than 2 bytes or an
        // int buffer of other than 4 is refused.
        byte[] shortBuf = new byte[2];
        byte[] intBuf = new byte[4];
        // Values on both sides of the 65535 boundary; for example 70000 (0x11170) must come out as
        // FF FF 70 11 01 00.
        for (int length : new int[] {0, 65534, 65535, 70000, Integer.MAX_VALUE}) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Helpers.writeLength(out, length, shortBuf, intBuf);
            ByteBuffer expected = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
            // 65535 itself takes the long form, because 0xFFFF is the marker that a 4-byte length
            // follows.
            if (length < 65535) {
                expected.putShort((short) length);
            } else {
                expected.putShort((short) -1).putInt(length);
            }
            // copyOf trims the 6-byte buffer to the 2 or 6 bytes actually put.
            assertArrayEquals("length " + length, Arrays.copyOf(expected.array(), expected.position()), out.toByteArray());
            ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
            assertEquals(length, Helpers.readLength(in, shortBuf, intBuf));
            // The stream is used up: a short read gives -1.
            assertEquals(-1, Helpers.readLength(in, shortBuf, intBuf));
        }
        // A long form cut after its marker.
        assertEquals(-1, Helpers.readLength(new ByteArrayInputStream(new byte[] {-1, -1, 1, 0}), shortBuf, intBuf));
        // A 3-byte short buffer is refused even for a length of 1 that the short form could hold.
        assertThrows(InvalidLengthException.class, () -> Helpers.writeLength(new ByteArrayOutputStream(), 1, new byte[3], intBuf));
        // The eight zero bytes would decode as a short length of 0, yet the 2-byte int buffer is
        // still refused, so the buffer sizes are checked whichever form is read.
        assertThrows(InvalidLengthException.class, () -> Helpers.readLength(new ByteArrayInputStream(new byte[8]), shortBuf, new byte[2]));
    }

    @Test
    public void poly1305MatchesTheRfcVectorAndTink() {
        // RFC 8439, section 2.5.2.
        byte[] key = HexFormat.of().parseHex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b");
        // The message is taken as ASCII bytes, one per character, as the vector expects.
        byte[] message = "Cryptographic Forum Research Group".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(HexFormat.of().parseHex("a8061dc1305136c6c22b8baf0c0127a9"), Utilities.poly1305Mac(key, message));

        // r = 1 and s = 0: the blocks 2^129 - 1 and 2^129 - 4 sum to exactly 2^130 - 5, so the tag is 0.
        key = new byte[32];
        // Little-endian key: byte 0 set to 1 makes r = 1, and the zero bytes 16 to 31 make s = 0.
        key[0] = 1;
        byte[] data = new byte[32];
        Arrays.fill(data, (byte) -1);
        // The second block is all 0xFF but for its low byte 0xFC, which makes it 2^128 - 4 before
        // the padding bit is added.
        data[16] = (byte) 0xFC;
        assertArrayEquals(new byte[16], Utilities.poly1305Mac(key, data));

        // Lengths 0 to 70 cover the empty message, whole 16-byte blocks and a partial last block
        // after four full ones (70 = 4 * 16 + 6).
        Random random = new Random(8439);
        for (int length = 0; length <= 70; length++) {
            // The key is drawn at random too, so both implementations must clamp r the same way.
            random.nextBytes(key);
            data = new byte[length];
            random.nextBytes(data);
            assertArrayEquals("length " + length, Poly1305.computeMac(key, data), Utilities.poly1305Mac(key, data));
        }
    }

    @Test
    public void fieldArithmeticMatchesBigIntegersAndTinkField25519() {
        Random random = new Random(25519);
        for (int round = 0; round < 200; round++) {
            // Limbs within their 26- or 25-bit widths, the input range the field routines are
            // given here.
            long[] a = randomElement(random);
            long[] b = randomElement(random);
            long[] out = new long[10];
            // The output limbs need not be fully reduced; assertEncodes only needs them to encode
            // the same residue as the BigInteger product.
            Utilities.multiplyAndReduce(out, a, b);
            assertEncodes(value(a).multiply(value(b)), out);
            Utilities.squareFieldElement(out, a);
            assertEncodes(value(a).multiply(value(a)), out);
            Utilities.addFieldElements(out, a, b);
            assertEncodes(value(a).add(value(b)), out);
            // Negative limbs are borrowed from the next limb when encoding.
            Utilities.subtractFieldElements(out, a, b);
            // The difference can be negative as a BigInteger; mod P in assertEncodes lifts it to
            // the residue that the encoded bytes must match.
            assertEncodes(value(a).subtract(value(b)), out);
        }
        // Every limb at its full width except limb 0, which is 18 short of 2^26 - 1, so the limbs
        // sum to 2^255 - 1 - 18 = P.
        long[] p = {(1 << 26) - 19, (1 << 25) - 1, (1 << 26) - 1, (1 << 25) - 1, (1 << 26) - 1, (1 << 25) - 1, (1 << 26) - 1, (1 << 25) - 1, (1 << 26) - 1, (1 << 25) - 1};
        // A value equal to the modulus must encode as zero, which checks the final conditional
        // subtraction.
        assertArrayEquals(new byte[32], Utilities.encodeFieldElement(p));
        p[0] += 18;
        // 2^255 - 1 reduces to 18.
        assertEncodes(BigInteger.valueOf(18), p);
    }

    @Test
    public void hashTableCellsInsertFindAndRemoveChainEntries() {
        // The cell width follows the table size: 256 entries still fit byte cells, 512 need shorts
        // and 2^17 need ints.
        assertTrue(Utilities.allocateArrayForSize(256) instanceof byte[]);
        assertTrue(Utilities.allocateArrayForSize(512) instanceof short[]);
        assertTrue(Utilities.allocateArrayForSize(1 << 17) instanceof int[]);
        // A size of 3 is refused.
        assertThrows(IllegalArgumentException.class, () -> Utilities.allocateArrayForSize(3));
        Object bytes = Utilities.allocateArrayForSize(4);
        Object shorts = Utilities.allocateArrayForSize(1024);
        // Cells keep only their width's low bits: 256 in a byte cell is stored as 0.
        Utilities.setElement(bytes, 1, 255);
        Utilities.setElement(bytes, 2, 256);
        Utilities.setElement(shorts, 3, 65535);
        // Reads are unsigned, so the byte 0xFF reads back as 255 rather than -1.
        assertEquals(255, Utilities.getUnsignedElement(bytes, 1));
        assertEquals(0, Utilities.getUnsignedElement(bytes, 2));
        assertEquals(65535, Utilities.getUnsignedElement(shorts, 3));

        // Three keys of one bucket chained first to last, and a fourth of that bucket left out.
        int mask = 7;
        Object table = Utilities.allocateArrayForSize(8);
        Object[] keys = new Object[4];
        int found = 0;
        for (int k = 1; found < 4; k++) {
            if ((Hashing.smear(k) & mask) == (Hashing.smear(1) & mask)) {
                keys[found++] = k;
            }
        }
        Object[] values = {"a", "b", "c"};
        int[] entries = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each entry keeps the hash bits above the mask and, in the low bits, the next entry's
            // index plus one: entry 0 links to 2 (entry 1), entry 1 to 3 (entry 2), entry 2 to 0,
            // the chain end.
            entries[i] = (Hashing.smear(keys[i]) & ~mask) | (i < 2 ? i + 2 : 0);
        }
        int bucket = Hashing.smear(1) & mask;
        // The bucket cell holds the head entry's index plus one, so 1 points at entry 0 and 0
        // means empty.
        Utilities.setElement(table, bucket, 1);

        // keys[3] hashes to the bucket but is in no entry, so the whole chain is walked and -1
        // comes back; a null values array leaves values unchecked.
        assertEquals(-1, Utilities.removeHashEntry(keys[3], null, mask, table, entries, keys, null));
        // The key matches entry 1 but its value is "b", not "c", so nothing is removed.
        assertEquals(-1, Utilities.removeHashEntry(keys[1], "c", mask, table, entries, keys, values));
        assertEquals(1, Utilities.removeHashEntry(keys[1], "b", mask, table, entries, keys, values));
        // The first entry now links past the removed one and keeps its hash prefix.
        assertEquals((Hashing.smear(keys[0]) & ~mask) | 3, entries[0]);
        // Removing the head moves the bucket cell to the head's successor, stored as 3 (entry 2
        // plus one).
        assertEquals(0, Utilities.removeHashEntry(keys[0], null, mask, table, entries, keys, null));
        assertEquals(3, Utilities.getUnsignedElement(table, bucket));
        assertEquals(2, Utilities.removeHashEntry(keys[2], "c", mask, table, entries, keys, values));
        // With the last entry gone the bucket reads 0, empty again, and a second removal finds
        // nothing.
        assertEquals(0, Utilities.getUnsignedElement(table, bucket));
        assertEquals(-1, Utilities.removeHashEntry(keys[2], "c", mask, table, entries, keys, values));
    }

    @Test
    public void mp4ReadersOnCraftedBuffers() {
        // Seven fields in a row: 0x40000000 read as a 2.30 fixed-point value is 2^30 / 2^30 = 1.0,
        // 0x00018000 read as 16.16 is 1 + 0x8000 / 65536 = 1.5, and the last eight bytes are 2^63.
        ByteBuffer buffer = ByteBuffer.wrap(HexFormat.of().parseHex("ffffffff" + "0000000100000002" + "40000000" + "c0000000" + "00018000" + "ffff8000" + "8000000000000000"));
        assertEquals(4294967295L, Utilities.getUnsignedInt(buffer));
        assertEquals((1L << 32) + 2, Utilities.getUnsignedLong(buffer));
        assertEquals(1.0, Utilities.readFixed32(buffer), 0);
        // 0xC0000000 is read signed, -2^30, so it gives -1.0.
        assertEquals(-1.0, Utilities.readFixed32(buffer), 0);
        assertEquals(1.5, Utilities.readFixed16Dot16(buffer), 0);
        // 0xFFFF8000 is -0x8000 as a signed int, and -32768 / 65536 = -0.5.
        assertEquals(-0.5, Utilities.readFixed16Dot16(buffer), 0);
        // 2^63 does not fit a long.
        assertThrows(RuntimeException.class, () -> Utilities.getUnsignedLong(buffer));
    }

    @Test
    public void colourConversionsOnKnownColours() {
        // L* 50 is sRGB gray 119 (0x77); L* 5, below the cube branch, is gray 17 (L* 5.06).
        assertEquals(0xFF777777, MaterialUtils.labToArgb(50f));
        assertEquals(0xFF111111, MaterialUtils.labToArgb(5f));
        // L* 0.5 comes out as pure black and L* 99.5 as pure white, the channels rounded to 0 and
        // 255.
        assertEquals(0xFF000000, MaterialUtils.labToArgb(0.5f));
        assertEquals(0xFFFFFFFF, MaterialUtils.labToArgb(99.5f));
        // Linear values run 0 to 100: channel 255 gives 100 and 128 gives about 21.586.
        assertEquals(100f, MaterialUtils.linearizeChannel(255), 1e-3);
        assertEquals(21.586f, MaterialUtils.linearizeChannel(128), 1e-3);
        // 10 / 255 is about 0.0392, below the sRGB threshold, so the linear segment applies:
        // 0.0392 / 12.92 * 100 is about 0.3035.
        assertEquals(0.3035f, MaterialUtils.linearizeChannel(10), 1e-4);
        // The luminance of L* 50: ((50 + 16) / 116)^3 is about 0.18419, scaled to 18.419.
        assertEquals(18.419f, MaterialUtils.getMidToneLuminance(), 1e-3);
        // Halfway per channel, truncated toward the first colour: 255 to 128 gives 192.
        assertEquals(0xC080007F, Helpers.mixColors(0xFFFF0000, 0x800000FF));
    }

    @Test
    public void issuerIndexFindsTheSigningCaAmongSameNamedOnes() throws Exception {
        X509Certificate ca = cert(CA);
        X509Certificate sameNameOtherKey = cert(CA_OTHER_KEY);
        X509Certificate leaf = cert(LEAF);
        // Two CAs share the name "CN=CA", so a match on the issuer name alone is not enough; the
        // index must find the one whose key verifies the signature.
        IssuerCertificateIndex index = new IssuerCertificateIndex(sameNameOtherKey, ca);
        assertSame(ca, index.findIssuer(leaf));
        // The CA is self-signed, so it is its own issuer.
        assertSame(ca, index.findIssuer(ca));
        // With only the same-named CA of the other key, no issuer is found for the leaf.
        assertNull(new IssuerCertificateIndex(sameNameOtherKey).findIssuer(leaf));
        // The leaf names "CN=CA" as its issuer, so an index holding only the leaf has no match.
        assertNull(new IssuerCertificateIndex(leaf).findIssuer(leaf));
        // As okhttp's trust root index it completes a chain up to the trusted CA.
        assertEquals(Arrays.asList(leaf, ca), new BasicCertificateChainCleaner(index).clean(Arrays.asList(leaf), "leaf"));
    }

    @Test
    public void coroutineHelpersLaunchDelayAndBlock() {
        List<String> order = new ArrayList<>();
        Job[] child = new Job[1];
        // The child records its start, then suspends in delay; the wrapping continuation records
        // when the delay resumes it and passes the result on.
        Function2 delayed = (scope, continuation) -> {
            order.add("child");
            Continuation outer = (Continuation) continuation;
            return Helpers.delay(50, new Continuation() {
                @Override
                public CoroutineContext getContext() {
                    return outer.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    order.add("after delay");
                    outer.resumeWith(result);
                }
            });
        };
        long start = System.nanoTime();
        Object result = Helpers.runBlocking((scope, continuation) -> {
            // The child is launched inside the blocking scope with no extra context.
            child[0] = Helpers.launch((CoroutineScope) scope, null, delayed, 1);
            order.add("parent");
            return "done";
        });
        // runBlocking returns the block's value only after its child has finished its delay.
        assertEquals("done", result);
        // "parent" before "child" shows that the launched block did not run until the parent block
        // had returned.
        assertEquals(Arrays.asList("parent", "child", "after delay"), order);
        assertTrue(child[0].isCompleted());
        // At least 50 ms passed, so runBlocking waited out the child's delay.
        assertTrue(System.nanoTime() - start >= 50_000_000L);
        IllegalStateException boom = new IllegalStateException("boom");
        // A throw from the block comes out of runBlocking as the very same exception object.
        assertSame(boom, assertThrows(IllegalStateException.class, () -> Helpers.runBlocking((scope, continuation) -> {
            throw boom;
        })));
    }

    @Test
    public void forEachLineThrowsTheReadFailureWhenCloseFailsWithTheSame() {
        IOException failure = new IOException("X");
        // A reader whose read and close both throw the one IOException object.
        Reader reader = new Reader() {
            @Override
            public int read(char[] buffer, int offset, int length) throws IOException {
                throw failure;
            }

            @Override
            public void close() throws IOException {
                throw failure;
            }
        };
        // Throwable.addSuppressed throws IllegalArgumentException when given the throwable itself,
        // so this checks that forEachLine comes out with the original IOException and not that
        // error.
        assertSame(failure, assertThrows(IOException.class, () -> Utilities.forEachLine(reader, line -> null)));
    }

    @Test
    public void domWalkVisitsDepthFirstAndStopsAtTheRoot() {
        // The div has a p holding a text node and an empty i; the b after it is the root's sibling
        // and must never be visited.
        Node div = Jsoup.parseBodyFragment("<div><p>a</p><i></i></div><b></b>").body().childNode(0);
        List<String> visits = new ArrayList<>();
        NodeVisitor visitor = new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                visits.add("+" + node.nodeName() + depth);
            }

            @Override
            public void tail(Node node, int depth) {
                visits.add("-" + node.nodeName() + depth);
            }
        };
        Helpers.traverse(visitor, div);
        // head fires on entering a node and tail after its children, depth counted from the root
        // as 0; the walk stops back at the root instead of going on to b.
        assertEquals(Arrays.asList("+div0", "+p1", "+#text2", "-#text2", "-p1", "+i1", "-i1", "-div0"), visits);
        visits.clear();
        // A leaf root with a next sibling: the sibling is not visited.
        Helpers.traverse(visitor, div.childNode(1));
        assertEquals(Arrays.asList("+i0", "-i0"), visits);
    }

    /**
     * Even limbs take 26 bits and odd limbs 25, matching the widths in LIMB_BIT.
     */
    private static long[] randomElement(Random random) {
        long[] limbs = new long[10];
        for (int i = 0; i < 10; i++) {
            limbs[i] = random.nextInt(i % 2 == 0 ? 1 << 26 : 1 << 25);
        }
        return limbs;
    }

    /**
     * Sums limb i times 2^LIMB_BIT[i]; negative limbs from a subtraction simply subtract.
     */
    private static BigInteger value(long[] limbs) {
        BigInteger sum = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            sum = sum.add(BigInteger.valueOf(limbs[i]).shiftLeft(LIMB_BIT[i]));
        }
        return sum;
    }

    private static void assertEncodes(BigInteger expected, long[] limbs) {
        // toByteArray is big-endian and may be shorter than 32 bytes; reversing it into a 32-byte
        // array gives the little-endian encoding with zero high bytes.
        byte[] big = expected.mod(P).toByteArray();
        byte[] le = new byte[32];
        for (int i = 0; i < big.length && i < 32; i++) {
            le[i] = big[big.length - 1 - i];
        }
        // Both Tink's contract and encodeFieldElement must produce the same canonical bytes for
        // the same limbs.
        assertArrayEquals(le, Field25519.contract(limbs));
        assertArrayEquals(le, Utilities.encodeFieldElement(limbs));
    }

    private static X509Certificate cert(String base64) throws Exception {
        // Decodes the Base64 text to DER bytes and parses them with the standard X.509 factory.
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    // Ed25519 certificates made with openssl for this test: a self-signed CA "CN=CA", a second
    // self-signed "CN=CA" with another key, and "CN=leaf" signed by the first.
    private static final String CA = "MIIBMDCB46ADAgECAhQhucrL2k47fqfb9UFfSu9szLDzADAFBgMrZXAwDTELMAkGA1UEAwwCQ0EwIBcNMjYxMjE2MTIyNDMxWhgPMjEyNjExMjIxMjI0MzFaMA0xCzAJBgNVBAMMAkNBMCowBQYDK2VwAyEAEgvA1ZsT9oq33gyyhgU2zxSFP5hnfKgFAVPMNnXA/SujUzBRMB0GA1UdDgQWBBRvooKt7PpNKLDzT6BJhLgareQ9fjAfBgNVHSMEGDAWgBRvooKt7PpNKLDzT6BJhLgareQ9fjAPBgNVHRMBAf8EBTADAQH/MAUGAytlcANBALO5XuMe3fgC3id8/EUPK6mYptsdEqAYGIRgxJwz+t/RcfjmDHdbzggpY8aEDV8+wFkk+o9/WUfuz71FCGsbdQY=";
    private static final String CA_OTHER_KEY = "MIIBMDCB46ADAgECAhRGtTWKfnfujmTI3qHuF3hZubqK5DAFBgMrZXAwDTELMAkGA1UEAwwCQ0EwIBcNMjYxMjE2MTIyNDMxWhgPMjEyNjExMjIxMjI0MzFaMA0xCzAJBgNVBAMMAkNBMCowBQYDK2VwAyEANi0idD5OHI74+jrvUlpFy+8XjjAILUA00ClrvYeHmbCjUzBRMB0GA1UdDgQWBBRTkc6Cv4NNL4FKyLbDYfcTVZrB7DAfBgNVHSMEGDAWgBRTkc6Cv4NNL4FKyLbDYfcTVZrB7DAPBgNVHRMBAf8EBTADAQH/MAUGAytlcANBAEEoUW/kCZmd0hZq3Ad5w/4jQ/Uc9/umhBkMXu6+2EOWi7Evi+icWNZ+OMVy9MmwUVLGCOLLudnRQZbWoPv9hA8=";
    private static final String LEAF = "MIHYMIGLAhQxnvYN4TQAgwVDt+cptqWbmm9tFzAFBgMrZXAwDTELMAkGA1UEAwwCQ0EwIBcNMjYxMjE2MTIyNDMxWhgPMjEyNjExMjIxMjI0MzFaMA8xDTALBgNVBAMMBGxlYWYwKjAFBgMrZXADIQDl7LJcFapEaRsmtrDlAlCqH1WG3X8/QAxSy5c5ZUatADAFBgMrZXADQQCYgDRKpn5G/8d2opLarxObCQDzmwK8/5hKZPlfvqqs5Tmjkom33I1NqXwNvIqdUMNyjQNVG0QIuQATT08aZoAL";
}
