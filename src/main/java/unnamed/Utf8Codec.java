/*
 * Converts between UTF-8 byte ranges and Java strings, with codecKind choosing between a
 * hand-written array walk and a path built on the String charset conversion for decoding and
 * UnsafeUtil writes for encoding. decode turns malformed input into DecodeException rather than
 * replacement characters. encode fills a caller-given range and returns the offset past its last
 * byte, throwing UnpairedSurrogateException for a lone surrogate and
 * ArrayIndexOutOfBoundsException when the range is too small.
 */
package unnamed;

import java.util.Arrays;

public final class Utf8Codec extends CodecBase {
    // 0 selects the array-indexed path, any other value the UnsafeUtil-based path
    public final int codecKind;

    public Utf8Codec(int codecKind) {
        super();
        this.codecKind = codecKind;
    }

    @Override
    public String decode(byte[] bytes, int index, int size) throws DecodeException {
        switch (this.codecKind) {
            case 0:
                // ORing the three values leaves the sign bit set if any is negative, so the check
                // passes only when index, size and the room after them are all non-negative;
                // length 10 with index 4 and size 7 gives -1 and throws.
                if ((index | size | bytes.length - index - size) >= 0) {
                    int limit = index + size;
                    // One char per byte is the most valid input can produce, since a four-byte
                    // sequence yields only two chars, so this array never overflows.
                    char[] chars = new char[size];
                    int count = 0;
                    // Copies the leading ASCII run before entering the general loop, which handles
                    // every other byte.
                    while (index < limit && bytes[index] >= 0) {
                        chars[count] = (char) bytes[index];
                        index++;
                        count++;
                    }
                    while (index < limit) {
                        int next = index + 1;
                        byte b = bytes[index];
                        if (b >= 0) {
                            chars[count] = (char) b;
                            count++;
                            while (next < limit && bytes[next] >= 0) {
                                chars[count] = (char) bytes[next];
                                next++;
                                count++;
                            }
                            index = next;
                        } else if (b < -32) {
                            if (next >= limit) {
                                throw DecodeException.create();
                            }
                            index += 2;
                            byte second = bytes[next];
                            if (b < -62 || KeyUtils.isInvalidContinuation(second)) {
                                throw DecodeException.create();
                            }
                            // Example: the bytes -61, -87 (C3 A9) give 41 | 3 << 6 = 233, the char
                            // é.
                            chars[count] = (char) (second & 63 | (b & 31) << 6);
                            count++;
                        } else if (b < -16) {
                            if (next >= limit - 1) {
                                throw DecodeException.create();
                            }
                            byte second = bytes[next];
                            byte third = bytes[index + 2];
                            index += 3;
                            // A 0xE0 lead needs a second byte of at least 0xA0 to rule out an
                            // overlong form, and a 0xED lead needs one below 0xA0 to keep out
                            // surrogate code points.
                            if (KeyUtils.isInvalidContinuation(second) || b == -32 && second < -96 || b == -19 && second >= -96 || KeyUtils.isInvalidContinuation(third)) {
                                throw DecodeException.create();
                            }
                            chars[count] = (char) ((second & 63) << 6 | (b & 15) << 12 | third & 63);
                            count++;
                        } else {
                            if (next >= limit - 2) {
                                throw DecodeException.create();
                            }
                            byte second = bytes[next];
                            byte third = bytes[index + 2];
                            byte fourth = bytes[index + 3];
                            index += 4;
                            // The shift test ties the second byte to the lead: 0xF0 needs 0x90 or
                            // more, 0xF4 needs at most 0x8F, and leads above 0xF4 always fail, so
                            // code points stay within U+10000 to U+10FFFF.
                            if (KeyUtils.isInvalidContinuation(second) || second + 112 + (b << 28) >> 30 != 0 || KeyUtils.isInvalidContinuation(third) || KeyUtils.isInvalidContinuation(fourth)) {
                                throw DecodeException.create();
                            }
                            int codePoint = (second & 63) << 12 | (b & 7) << 18 | (third & 63) << 6 | fourth & 63;
                            // Splits the code point into a surrogate pair: U+1F600 gives 125 +
                            // 55232 = 55357 (0xD83D) and 512 + 56320 = 56832 (0xDE00).
                            chars[count] = (char) ((codePoint >>> 10) + 55232);
                            chars[count + 1] = (char) ((codePoint & 1023) + 56320);
                            count += 2;
                        }
                    }
                    // count can be below size, since multi-byte sequences yield fewer chars than
                    // bytes.
                    return new String(chars, 0, count);
                }
                throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
            default:
                String str = new String(bytes, index, size, CharsetHolder.UTF_8);
                // The String constructor substitutes U+FFFD for malformed input instead of
                // failing, so a U+FFFD in the result is checked by re-encoding: input that already
                // held a genuine U+FFFD round-trips and is accepted, anything else throws.
                if (str.indexOf(65533) >= 0 && !Arrays.equals(str.getBytes(CharsetHolder.UTF_8), Arrays.copyOfRange(bytes, index, index + size))) {
                    throw DecodeException.create();
                }
                return str;
        }
    }

    @Override
    public int encode(String str, byte[] bytes, int index, int size) {
        switch (this.codecKind) {
            case 0: {
                int length = str.length();
                int limit = index + size;
                int pos = 0;
                // Writes the leading ASCII run one byte per char, stopping at the first non-ASCII
                // char or the end of the range.
                while (pos < length) {
                    int target = pos + index;
                    if (target >= limit) {
                        break;
                    }
                    char ch = str.charAt(pos);
                    if (ch >= 128) {
                        break;
                    }
                    bytes[target] = (byte) ch;
                    pos++;
                }
                int position;
                if (pos == length) {
                    // All chars were ASCII and fit, so the end offset follows directly from the
                    // string length.
                    position = index + length;
                } else {
                    position = index + pos;
                    for (; pos < length; pos++) {
                        char ch = str.charAt(pos);
                        // Every branch checks the room it needs; a char with too little room falls
                        // through to the final branch, which throws.
                        if (ch < 128 && position < limit) {
                            bytes[position] = (byte) ch;
                            position++;
                        } else if (ch < 2048 && position <= limit - 2) {
                            // Example: é (233) gives 233 >>> 6 | 960 = 963 and 233 & 63 | 128 =
                            // 169, which as bytes are 0xC3 and 0xA9; the high bits of 960 and 480
                            // are dropped by the byte cast.
                            bytes[position] = (byte) (ch >>> 6 | 960);
                            bytes[position + 1] = (byte) (ch & 63 | 128);
                            position += 2;
                        } else if ((ch < 55296 || 57343 < ch) && position <= limit - 3) {
                            bytes[position] = (byte) (ch >>> 12 | 480);
                            bytes[position + 1] = (byte) (ch >>> 6 & 63 | 128);
                            bytes[position + 2] = (byte) (ch & 63 | 128);
                            position += 3;
                        } else if (position <= limit - 4) {
                            int nextPos = pos + 1;
                            if (nextPos != str.length()) {
                                char low = str.charAt(nextPos);
                                if (Character.isSurrogatePair(ch, low)) {
                                    int codePoint = Character.toCodePoint(ch, low);
                                    bytes[position] = (byte) ((codePoint >>> 18) | 240);
                                    bytes[position + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                                    bytes[position + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                                    bytes[position + 3] = (byte) ((codePoint & 63) | 128);
                                    position += 4;
                                    // Setting pos to the low surrogate lets the loop's increment
                                    // step past it.
                                    pos = nextPos;
                                    continue;
                                }
                                pos = nextPos;
                            }
                            throw new UnpairedSurrogateException(pos - 1, length);
                        } else {
                            // When out of room, a lone surrogate is reported as UnpairedSurrogateException before the
                            // overflow, so the error names the real cause.
                            if (ch >= 55296 && 57343 >= ch) {
                                int nextPos = pos + 1;
                                if (nextPos == str.length() || !Character.isSurrogatePair(ch, str.charAt(nextPos))) {
                                    throw new UnpairedSurrogateException(pos, length);
                                }
                            }
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + position);
                        }
                    }
                }
                // Returns an absolute offset, not a count: "héllo" at index 10 writes six bytes
                // and returns 16.
                return position;
            }
            default: {
                long position = index;
                long limit = position + size;
                int length = str.length();
                // Each char needs at least one byte, so more chars than size can never fit; the
                // second test keeps index plus size within the array.
                if (length > size || bytes.length - size < index) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + str.charAt(length - 1) + " at index " + (index + size));
                }
                int pos = 0;
                // No limit check is needed in this ASCII loop, because the test above guarantees
                // length is at most size.
                while (pos < length) {
                    char ch = str.charAt(pos);
                    if (ch >= 128) {
                        break;
                    }
                    UnsafeUtil.putByte(bytes, position, (byte) ch);
                    pos++;
                    position = 1 + position;
                }
                if (pos != length) {
                    for (; pos < length; pos++) {
                        char ch = str.charAt(pos);
                        if (ch < 128 && position < limit) {
                            UnsafeUtil.putByte(bytes, position, (byte) ch);
                            position++;
                        } else if (ch < 2048 && position <= limit - 2) {
                            UnsafeUtil.putByte(bytes, position, (byte) (ch >>> 6 | 960));
                            UnsafeUtil.putByte(bytes, position + 1, (byte) (ch & 63 | 128));
                            position += 2;
                        } else if ((ch < 55296 || 57343 < ch) && position <= limit - 3) {
                            UnsafeUtil.putByte(bytes, position, (byte) (ch >>> 12 | 480));
                            UnsafeUtil.putByte(bytes, position + 1, (byte) (ch >>> 6 & 63 | 128));
                            UnsafeUtil.putByte(bytes, position + 2, (byte) (ch & 63 | 128));
                            position += 3;
                        } else if (position <= limit - 4) {
                            int nextPos = pos + 1;
                            if (nextPos != length) {
                                char low = str.charAt(nextPos);
                                if (Character.isSurrogatePair(ch, low)) {
                                    int codePoint = Character.toCodePoint(ch, low);
                                    UnsafeUtil.putByte(bytes, position, (byte) ((codePoint >>> 18) | 240));
                                    UnsafeUtil.putByte(bytes, position + 1, (byte) (((codePoint >>> 12) & 63) | 128));
                                    UnsafeUtil.putByte(bytes, position + 2, (byte) (((codePoint >>> 6) & 63) | 128));
                                    UnsafeUtil.putByte(bytes, position + 3, (byte) ((codePoint & 63) | 128));
                                    position += 4;
                                    pos = nextPos;
                                    continue;
                                }
                                pos = nextPos;
                            }
                            throw new UnpairedSurrogateException(pos - 1, length);
                        } else {
                            if (ch >= 55296 && 57343 >= ch) {
                                int nextPos = pos + 1;
                                if (nextPos == length || !Character.isSurrogatePair(ch, str.charAt(nextPos))) {
                                    throw new UnpairedSurrogateException(pos, length);
                                }
                            }
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + position);
                        }
                    }
                }
                // Like the array path, returns the offset just past the last byte written.
                return (int) position;
            }
        }
    }
}
