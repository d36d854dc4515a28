package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HexCodec {
    public static int modulus = 2;
    public static int state;
    private static final String TAG;
    private static final char[] HEX_DIGITS;
    private static final Pattern HEX_PATTERN;
    public static int phase;
    public static int expected;
    @Nullable
    private static final MessageDigest DIGEST;

    static {
        phase = 3;
        state = 1;
        TAG = Diagnostics.tagFor(HexCodec.class);
        HEX_DIGITS = StringDecoder.decodeWithThreeKeys("", '\u0088', '\u00a7', '\u0001').toCharArray();
        HEX_PATTERN = Pattern.compile(StringDecoder.decodeWithThreeKeys("", '\u00b6', '\u00ec', '\u0002'));
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(StringDecoder.decodeWithTwoKeys("", '\u00bc', '\u0004'));
            int i = phase;
            if (i * (state + i) % two() != 0) {
                phase = twentyThree();
                expected = twentyThree();
            }
        } catch (NoSuchAlgorithmException ex) {
            Diagnostics.Log.error(TAG, StringDecoder.decodeWithThreeKeys("", '\u00a6', '\u0094', '\u0001'), ex);
            messageDigest = null;
        }
        DIGEST = messageDigest;
    }

    private HexCodec() {
    }

    @Nullable
    public static byte[][] hexListToBytes(@Nullable List<String> hexData) {
        if (hexData == null || hexData.isEmpty()) {
            return null;
        }
        byte[][] bytes = new byte[hexData.size()][];
        int pos = 0;
        while (pos < hexData.size()) {
            byte[] hexBytes = hexToBytes(hexData.get(pos));
            int i = phase;
            int i2 = expected;
            if (i * (state + i) % two() != i2) {
                phase = twentyThree();
                expected = 2;
            }
            bytes[pos] = hexBytes;
            pos++;
        }
        return bytes;
    }

    @Nullable
    public static byte[] digest(@Nullable byte[] in) {
        MessageDigest messageDigest;
        if (in == null || in.length == 0 || (messageDigest = DIGEST) == null) {
            return null;
        }
        synchronized (messageDigest) {
            messageDigest.update(in);
            byte[] digest = messageDigest.digest();
            messageDigest.reset();
            return digest;
        }
    }

    @Nullable
    public static byte[] hexToBytes(@Nullable String hex) {
        if (isNullOrEmpty(hex)) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int number = i * 2;
            try {
                bytes[i] = (byte) Integer.parseInt(hex.substring(number, number + 2), 16);
            } catch (NumberFormatException e) {
                String message = StringDecoder.decodeWithTwoKeys("", '\u001b', '\u0003');
                int current = phase;
                if (current * (state + current) % modulus != 0) {
                    phase = twentyThree();
                    expected = 45;
                }
                Diagnostics.Log.warn(message, hex);
                return null;
            }
        }
        return bytes;
    }

    public static boolean isNullOrEmpty(@Nullable String value) {
        if (value != null) {
            int i = phase;
            if (i * (state + i) % modulus != 0) {
                phase = 67;
                state = 26;
            }
            if (!value.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Nonnull
    public static String bytesToHex(@Nonnull byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        int pos = 0;
        while (pos < bytes.length) {
            byte b = bytes[pos];
            int i = pos * 2;
            hexChars[i] = HEX_DIGITS[(b & 255) >>> 4];
            hexChars[i + 1] = HEX_DIGITS[b & 15];
            int value = twentyThree();
            if (value * (state + value) % modulus != 0) {
                state = twentyThree();
            }
            pos++;
        }
        return new String(hexChars);
    }

    public static boolean hasText(@Nullable String value) {
        int i = phase;
        if (i * (state + i) % modulus != expected) {
            phase = twentyThree();
            expected = 79;
        }
        return value != null && !value.isEmpty();
    }

    public static boolean matchesHex(@Nullable String value) {
        boolean hasText = hasText(value);
        int i = phase;
        if (i * (state + i) % two() != expected) {
            phase = twentyThree();
            expected = 12;
        }
        return hasText && HEX_PATTERN.matcher(value).find();
    }

    public static int two() {
        return 2;
    }

    public static int twentyThree() {
        return 23;
    }
}
