/*
 * Emulates a contactless card: processCommandApdu answers an exact select with success, answers a
 * handshake (first byte 1) by finding a stored opal whose environment and reader list match, and
 * forwards any other command to the SecureFileSession opened by the last successful handshake. The
 * handshake loads the matching opal's credential, opens a new session with it and replies with the
 * mobile id and an opal string; unmatched or failed cases return the one-byte failure status.
 */
package com.norvevik.mobileaccesscore;

import android.content.SharedPreferences;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.norvevik.mobileaccesscore.helium.MobileNfcCredential;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class OpenpathApduService extends HostApduService
{
    /**
     * Compared with the whole command by Arrays.equals, so only this exact 13-byte sequence counts
     * as a select.
     */
    private static final byte[] selectCommand = new byte[] {
            0x00, (byte)0xA4, 0x04, 0x00, 0x07, (byte)0xF0, (byte)0xAB, (byte)0xCD, (byte)0xEF, 0x00, 0x00, 0x00, 0x00
    };
    private static final byte[] successStatus = new byte[] { (byte)0x90, 0x00 };
    private static final byte[] failureStatus = new byte[] { (byte)0xFF };

    /**
     * Replaced on every matching handshake and never cleared, even on deactivation, so later
     * commands reach whichever session was opened last.
     */
    private SecureFileSession cardSession;

    public OpenpathApduService()
    {
        OpenpathLogging.v("apdu service started");
    }

    /**
     * Reads two characters per byte, so "0aff" yields {0x0a, (byte)0xff}; an odd trailing
     * character is ignored and a non-hex pair makes parseInt throw NumberFormatException.
     */
    private byte[] hexToBytes(String hex)
    {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int j = i * 2;
            String byteString = hex.substring(j, j + 2);
            int byteValue = Integer.parseInt(byteString, 16);
            data[i] = (byte)byteValue;
        }
        return data;
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras)
    {
        //NFC commands: byte array starting with 1 byte command, followed by 4 byte reader id, 1 byte advertisement char

        //select command
        if (Arrays.equals(selectCommand, apdu))
        {
            //no need to do anything
            return successStatus;
        }

        // Runs after the select check because Arrays.equals returns false for a null array, and
        // before any index is read.
        if (apdu == null || apdu.length == 0)
        {
            //unsupported command
            return failureStatus;
        }

        //handshake request command
        if (apdu[0] == 0x01)
        {
            // The handshake needs six bytes: command, four reader id bytes read little-endian (01
            // 00 00 00 gives 1) and one environment character.
            if (apdu.length < 6)
            {
                return failureStatus;
            }
            //reader id is little-endian in bytes 1..4
            int readerId = (apdu[4] & 0xff) << 24 | (apdu[3] & 0xff) << 16 | (apdu[2] & 0xff) << 8 | apdu[1] & 0xff;
            char envIdRcv = (char)apdu[5];
            OpenpathLogging.v("nfc received mobile handshake request from reader " + readerId + " in env " + envIdRcv);

            //mobile id command
            try
            {
                SharedPreferences prefs = getSharedPreferences(OpenpathForegroundService.PREFERENCES_NAME, MODE_PRIVATE);
                // An empty or missing list splits into one empty string, which the loop skips, so
                // no opal matches.
                String opals = prefs.getString("userOpals", "");
                String[] opalIds = opals.split(",");
                for (String opalId : opalIds)
                {
                    if (opalId.isEmpty())
                    {
                        continue;
                    }
                    SharedPreferences opalPrefs = getSharedPreferences(OpenpathForegroundService.PREFERENCES_NAME + "-" + opalId, MODE_PRIVATE);
                    int mobileId = opalPrefs.getInt("mobileId", -1);
                    String env = opalPrefs.getString("env", "");
                    String readerIds = opalPrefs.getString("readerIds", "");
                    OpenpathLogging.v("nfc env " + env + " user opal " + opalId + " reader ids " + readerIds);
                    //check environment
                    if ((!env.equals(ServerEnvironment.PROD.env()) || envIdRcv != ServerEnvironment.PROD.advChar()) &&
                        (!env.equals(ServerEnvironment.PRODEU1.env()) || envIdRcv != ServerEnvironment.PRODEU1.advChar()) &&
                        (!env.equals(ServerEnvironment.DEV.env()) || envIdRcv != ServerEnvironment.DEV.advChar()))
                    {
                        // Skips this opal unless its stored env equals one of the three listed
                        // environments and the received character equals that environment's
                        // advertisement character.
                        continue;
                    }
                    //check that reader id is valid
                    String[] readerIdsArr = readerIds.split(",");
                    for (String readerIdOp : readerIdsArr)
                    {
                        if (readerIdOp.isEmpty())
                        {
                            continue;
                        }
                        // Entries are decimal strings; the first one equal to the received id ends
                        // the search, so earlier opals in the list win over later ones.
                        if (Integer.parseInt(readerIdOp) != readerId)
                        {
                            continue;
                        }

                        //generate response
                        String opal = opalId + ":mobile:" + mobileId;
                        CredentialLoader credentialLoader = new CredentialLoader(this);
                        MobileNfcCredential credential = credentialLoader.loadCredential(opalId);
                        // The session is stored before the response is built so the commands that
                        // follow the handshake are routed to it.
                        cardSession = new SecureFileSession();
                        cardSession.open(Integer.parseInt(credential.appId, 16), hexToBytes(credential.appReadKey), credential.fileNumber, hexToBytes(credential.fileData));
                        OpenpathLogging.v("nfc sending mobile handshake response with opal " + opal);
                        byte[] opalData = opal.getBytes();
                        // Layout: bytes 0 and 1 are 0 and 4, then the mobile id big-endian (258
                        // gives 00 00 01 02), then one length byte and the opal bytes; a length
                        // above 255 keeps only its low byte.
                        byte[] response = new byte[2 + 4 + 1 + opalData.length];
                        response[0] = 0;
                        response[1] = 4;
                        response[2] = (byte)(mobileId >> 24);
                        response[3] = (byte)(mobileId >> 16);
                        response[4] = (byte)(mobileId >> 8);
                        response[5] = (byte)mobileId;
                        response[6] = (byte)opalData.length;
                        System.arraycopy(opalData, 0, response, 7, opalData.length);
                        return response;
                    }
                }
            }
            catch (InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException
                    | NoSuchProviderException | CertificateException | UnrecoverableKeyException | IllegalBlockSizeException
                    | BadPaddingException | NoSuchPaddingException | IOException ex) {
                // A credential or key failure is logged and falls through to the failure status
                // below.
                OpenpathLogging.e("failed to load nfc data for nfc service", ex);
            }

            //no tags found
            return failureStatus;
        }

        //these commands use the secure file protocol
        if (cardSession != null)
        {
            // A null result is answered with the failure status, the same as having no session.
            byte[] result = cardSession.process(apdu);
            if (result != null)
            {
                return result;
            }
        }

        //unsupported command
        return failureStatus;
    }

    @Override
    public void onDeactivated(int reason)
    {

    }
}
