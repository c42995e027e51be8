/*
 * Converts text to a Base64-style string and back. The encode method packs each three bytes of the
 * text into 24 bits and writes four characters from the alphabet table, which the static
 * initializer builds once from AESUtils.decrypt output. The decode method skips leading blanks
 * before each group, turns four characters into up to three bytes through decodeSextet, and
 * collects them in a ByteArrayOutputStream. The decoding side has its own fixed character mapping
 * and never reads the alphabet table.
 */
package com.fenneLin.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class Base64Coder {

    // Mapping table from 6-bit values to encoding characters.
    private static final char[] alphabet;
	static{
		 // Encode indexes this table with 6-bit values from 0 to 63, so it must hold at least 64
		 // characters; its contents come only from the nested AESUtils.decrypt calls.
		 alphabet = AESUtils.decrypt(
				 AESUtils.decrypt(
						 AESUtils.decrypt(
								 "3ce7b70fb4f41af8a89cf3dbbc6d995f83d5e2c671ce1979830d669268ba0f22cf646e7a4dc34cad9c0eac68ec099569a6f41417acc2f62d7acb44abe2fdc349b8df98d8b1415de2d0ceeaf188bc153fbb1c495580347e78d5b6e5ce432faaacbc300c54c184c4cf7018ce815f0420eadca70ca5988d11f5107163df5a1047007eb7c05707a4dce3fb4b7b097432d3c5b4161f095ff1ea36c7ffc303f43ce273a3ade5330ae6fe2f1298fb2fa86930061a4db1733cbb701a6143e1a3a5c432654eafaee581c21d84f151918dc631f8e089f7eb3d19b7ec3e83abf20c9cba8d7031ce242045e7592f012673cba7aee2f23b16e0a8530bc07551de5a5ca55eae5ee05385e65c28605195a354c80e40a65dc72f32d10dd5741800e9d10780d79a598f88ee113ec4bbe4ce985d29e3897a03f4f88b65081f1341db94ed8de441e0bbbba0079b246f5da51b49c2075a269e985ff0f1081f60bd7cfff2ec268013ea75f908cdc88fe0e26fb3411adc2febd3e6"))).toCharArray();
	}
    

	/**
	 * Maps a character to its 6-bit value by range: 'A'-'Z' give 0-25, 'a'-'z' give 26-51 and
	 * '0'-'9' give 52-61; for example, 'c' gives 26 + 2 = 28.
	 */
	private static int decodeSextet(char c) {
        int result = 0;
        if ('A' <= c && c <= 'Z') {
			result = c - 'A';
		} else if ('a' <= c && c <= 'z') {
			result = 26 + c - 'a';
		} else if ('0' <= c && c <= '9') {
			result = 52 + c - '0';
		} else{
			switch (c) {
				case '+':
					result = 62;
					break;
				case '/':
					result = 63;
					break;
				// Padding counts as zero so a group can still be assembled, and decodeInto stops
				// before writing any byte that padding would fill.
				case '=':
					result = 0;
					break;
				default:{
					// Any other character aborts decoding with an exception whose message ends
					// with that character.
					throw new RuntimeException(AESUtils.decrypt("b3cf10e79c8b1a326a7bcd79112027e8c62ffd8fa7ca285faa2e71f8d7a36f08")+c);
				}
			}
		}
        return result;
    }

    public static String encode( String text ) {
        // Without a charset argument, getBytes uses the platform default, so the same text can
        // encode differently on different JVMs.
        byte[] binaryData = text.getBytes();

        int binaryDataLength = binaryData.length;

        // 扩大3/2，这里粗略处理。
        
        StringBuffer encodedData = new StringBuffer( (binaryData.length * 3) / 2 );
        int i = 0;
        int noNewLineCount = 0;
        // Consumes whole three-byte groups only; with 7 bytes, groups start at 0 and 3, leaving i
        // = 6 with one byte for the tail branches.
        while(i <= binaryDataLength - 3) {
            // For example, bytes 77, 97, 110 give 0x4D616E, which splits into the sextets 19, 22,
            // 5 and 46.
            int aggregation = (binaryData[i++] & 0xff) << 16 | (binaryData[i++] & 0xff) << 8 | (binaryData[i++] & 0xff);
            encodedData.append(alphabet[( aggregation >> 18) & 0x3F]);
            encodedData.append(alphabet[( aggregation >> 12) & 0x3F]);
            encodedData.append(alphabet[( aggregation >> 6) & 0x3F]);
            encodedData.append(alphabet[aggregation & 0x3F]);
            noNewLineCount++;

            // After every 15 groups, which is 60 characters, a string from AESUtils.decrypt is
            // inserted and the count starts over.
            if(noNewLineCount >= 15){
                encodedData.append(AESUtils.decrypt(AESUtils.decrypt("3fac788d11519c6c5477de2c58179083bd55ee0fc3a96174b29bcee8ed8d0a9d08bf5a83b006290da8257f4023e70f0a")));
                noNewLineCount = 0;
            }
        }

        // 可能存在剩余的未编码的字符
        if( i == binaryDataLength - 2 ) {
            int aggregation = (binaryData[i++] & 0xff) << 16 | (binaryData[i++] & 0xff) << 8;
            encodedData.append(alphabet[(aggregation >> 18) & 0x3F]);
            encodedData.append(alphabet[(aggregation >> 12) & 0x3F]);
            encodedData.append(alphabet[(aggregation >> 6) & 0x3F]);
            encodedData.append(AESUtils.decrypt("a079a0d897da6f8fdaa44df154c3d2a6"));
        } else if (i == binaryDataLength - 1) {
            int aggregation = (binaryData[i++] & 0xff) << 16;
            encodedData.append(alphabet[(aggregation >> 18) & 0x3F]);
            encodedData.append(alphabet[(aggregation >> 12) & 0x3F]);
            encodedData.append(AESUtils.decrypt(AESUtils.decrypt("e276d03b1c7aee846f48032bb95b073ce45f2605ff6c343a8dd62909acda57e49c5d7fa02d149b6e189c9a63272e4d6a")));
        }
        return encodedData.toString();
    }

    /**
     * After the skipped blanks, each group needs four characters; a shorter tail makes charAt
     * throw StringIndexOutOfBoundsException.
     */
    private static void decodeInto(String base64Data, OutputStream decodedStream) throws IOException {
        final int len = base64Data.length();
        int i = 0;
        while (i < len) {
            // Characters at or below a space are skipped only between groups, never inside one.
            while (i < len && base64Data.charAt(i) <= ' ') {
                i++;
            }
            if (i == len) {
                break;
            }
            int collector = (decodeSextet(base64Data.charAt(i)) << 18) +
                    (decodeSextet(base64Data.charAt(i + 1)) << 12) +
                    (decodeSextet(base64Data.charAt(i + 2)) << 6) +
                    decodeSextet(base64Data.charAt(i + 3));
            decodedStream.write((collector >> 16) & 0xFF);
            // A padding character ends the whole loop, so any text after the first padded group is
            // ignored.
            if (base64Data.charAt(i + 2) == '=') {
                break;
            }
            decodedStream.write((collector >> 8) & 0xFF);
            if (base64Data.charAt(i + 3) == '=') {
                break;
            }
            decodedStream.write(collector & 0xFF);
            i += 4;
        }
    }

    // Intentionally empty.
    public static void noop() {}

    public static byte[] decode( String encodedData ) {
        ByteArrayOutputStream decodedStream = new ByteArrayOutputStream();
        try {
            decodeInto(encodedData, decodedStream);
        } catch (IOException e) {
            // The original IOException is dropped, and the new exception carries neither a message
            // nor a cause.
            throw new RuntimeException();
        }
        byte[] decodedData;
        decodedData = decodedStream.toByteArray();
        try {
            // A failure here only prints, because toByteArray has already copied the result.
            decodedStream.close();
        } catch(IOException e) {
            System.err.println(
            AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("aaa936264f6dc91de264c42f1bb4c447570e178afdc24c9130e2db55cdd79075dc951a58607a6858e8006705576d9a1772e02d2d0f16db7c289ae2ac9cec5c897b4a6b6682e3c47ce9624d21b4043070305e8b81eff41d05bedeacd8a6981f0cc4900dd1f1bef7f0c5f37d86c336c29110d5b1e780bc6174054b1f268a003da5f02aa40a7653a94e773edea0a14e548b4a4cd331166900799ad547dacfd1b9a0d28c3fbe633b1d0adae348ba3f37fc05")))
            +e.toString()
            );
        }

        return decodedData;
    }
}
