/*
 * Reads an XML configuration from a stream into this object's package-visible fields, using an
 * XmlPullParser. parse walks the top-level events: text inside a plain tag sets the scalar field
 * mapped to that tag name, while the PS, PX, MW and EM start tags hand the same parser to a
 * section method. Each section method consumes events up to its own closing tag and returns, and
 * the main loop then continues from the following event. Fields are filled in place and not reset,
 * so values set before an error stay, and permissions and messages keep growing across sections
 * and calls.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Pull parser for the XML configuration.
 */
public class XmlConfigParser {

    private static final String logTag = Logger.createTag(XmlConfigParser.class);
    /**
     * Set from the text of an "O" tag; retryInterval comes from "D" and maxRetries from "Q".
     */
    long pollInterval = 0;
    long retryInterval = 0;
    String endpointUrl = "";
    /**
     * Appended to by each PS section and never cleared.
     */
    final ArrayList<String> permissions = new ArrayList<>();
    /**
     * Stays null until an MW section is seen, so a missing section can be told apart from an empty
     * one.
     */
    @Nullable HashSet<String> hosts = null;
    String configPath = "";
    int maxRetries = 0;
    /**
     * Stays null until a PX section is parsed.
     */
    @Nullable short[] permissionIds = null;
    public String nodeName = "";
    String shortName = "";
    String signature = "";
    final ArrayList<String> messages = new ArrayList<>();

    XmlConfigParser() {
    }


    /**
     * Parses the "PS" section, collecting the text of each "P" tag.
     *
     * @param inParser The underlying pull parser
     */
    private void parsePermissionSection(@Nonnull XmlPullParser inParser) throws IOException,
            XmlPullParserException {
        // The caller's current event is the section's own start tag, so reading begins with the
        // next event.
        int eventType = inParser.next();
        String currTag = "";

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currTag = inParser.getName();
                    break;
                case XmlPullParser.END_TAG:
                    // Null rather than the empty string, so the text check below fails until
                    // another start tag is seen.
                    currTag = null;
                    // Come back to the top level
                    if (inParser.getName().equals("PS")) {
                        // Returns with the parser on the closing PS tag; the caller's next() moves
                        // past it.
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    // currTag is cleared on an end tag, so text after a closing P but before the
                    // next start tag is not added.
                    if (currTag != null && currTag.equals("P")) {
                        permissions.add(inParser.getText());
                    }
                    break;
                default:
                    break;
            }
            eventType = inParser.next();
        }
    }


    private void parseAndroidPermissions(@Nonnull XmlPullParser inParser) throws IOException, XmlPullParserException {
        int eventType = inParser.next();
        String currTag = "";

        // Names are gathered here and encoded together into permissionIds once the section ends.
        ArrayList<String> tmpPermissions = new ArrayList<>();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currTag = inParser.getName();
                    break;
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.END_TAG:
                    currTag = null;
                    // Come back to the top level
                    if (inParser.getName().equals("PX")) {
                        // Replaces any permissionIds from an earlier PX section rather than
                        // merging with them.
                        permissionIds = PermissionCodec.getInstance().encode(tmpPermissions.toArray(new String[0]));
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if (currTag != null && currTag.equals("P")) {
                        String permission = inParser.getText();
                        // prepend "android.permission" if the text does not already contain a dot
                        if (permission.indexOf('.') < 0) {
                            // Doesn't contain a dot, so must not contain a full qualifier
                            tmpPermissions.add("android.permission." + permission);
                        } else {
                            // Otherwise, use it as-is
                            tmpPermissions.add(permission);
                        }
                    }
                    break;
                default:
                    Logger.log(logTag , "Found unexpected event type: " + Integer.toString(eventType));
                    break;
            }
            eventType = inParser.next();
        }
        // Reached only if the document ends before a closing PX tag, so the collected names are
        // still encoded.
        permissionIds = PermissionCodec.getInstance().encode(tmpPermissions.toArray(new String[0]));
    }

    private void parseMessages(@Nonnull XmlPullParser inParser) throws IOException, XmlPullParserException {

        int eventType = inParser.next();
        String currTag = "";

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currTag = inParser.getName();
                    break;
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.END_TAG:
                    currTag = null;
                    // End the EM section; any other tags inside it are skipped
                    if (inParser.getName().equals("EM")) {
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if (currTag != null && currTag.equals("M")) {
                        // Messages accumulate across EM sections and parse calls.
                        messages.add(inParser.getText());
                    }
                    break;
                default:
                    Logger.log(logTag , "Found unexpected event type: " + Integer.toString(eventType));
                    break;
            }
            eventType = inParser.next();
        }
    }

    private void parseHosts(@Nonnull XmlPullParser inParser) throws IOException,
            XmlPullParserException {
        int eventType = inParser.next();
        String currTag = "";

        // Each MW section starts a new set, so only the last section's hosts remain and duplicate
        // host names collapse.
        hosts = new HashSet<>();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currTag = inParser.getName();
                    break;
                case XmlPullParser.END_TAG:
                    currTag = null;
                    // Come back to the top level
                    if (inParser.getName().equals("MW")) {
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    if (currTag != null && currTag.equals("H")) {
                        hosts.add(inParser.getText());
                    }
                    break;
                default:
                    break;
            }
            eventType = inParser.next();
        }
    }

    /**
     * Main pull parser for the XML configuration.
     *
     * @param inStream The InputStream containing the XML data
     * @throws InterruptedIOException if reading the stream is interrupted
     */
    final void parse(@Nullable InputStream inStream) throws InterruptedIOException {
        // A null stream leaves every field unchanged and throws nothing.
        if (inStream == null) return;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parse = factory.newPullParser();
            // InputStreamReader without a charset decodes with the platform default charset.
            parse.setInput(new InputStreamReader(inStream));

            // The first event is START_DOCUMENT, which the loop skips.
            int eventType = parse.getEventType();
            String currTag = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Section methods are only reached from here, so a section tag nested
                        // inside another section is not dispatched to its own method.
                        if (parse.getName().equals("PS")) {
                            this.parsePermissionSection(parse);
                        } else if (parse.getName().equals("PX")) {
                            this.parseAndroidPermissions(parse);
                        } else if (parse.getName().equals("MW")) {
                            this.parseHosts(parse);
                        } else if (parse.getName().equals("EM")) {
                            this.parseMessages(parse);
                        } else {
                            // Remembered so that the next TEXT event can be assigned to the
                            // matching field; unknown names are kept but match nothing.
                            currTag = parse.getName();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Clearing the tag keeps whitespace between elements from overwriting a
                        // field that was already set.
                        currTag = null;
                        break;
                    case XmlPullParser.TEXT:
                        if (currTag != null) {
                            if (currTag.equals("w")) {
                                this.endpointUrl = parse.getText();
                            } else if (currTag.equals("O")) {
                                // A non-numeric value throws NumberFormatException, which is
                                // logged below like a malformed document.
                                this.pollInterval = Long.valueOf(parse.getText());
                            } else if (currTag.equals("D")) {
                                // Like "O", a value such as "5s" throws NumberFormatException and
                                // ends parsing.
                                this.retryInterval = Long.valueOf(parse.getText());
                            } else if (currTag.equals("cpath")) {
                                this.configPath = parse.getText();
                            } else if (currTag.equals("Q")) {
                                // "3" gives 3, but "3.5" or an out-of-range number throws
                                // NumberFormatException.
                                this.maxRetries = Integer.valueOf(parse.getText());
                            } else if (currTag.equals("N")) {
                                this.nodeName = parse.getText();
                            } else if (currTag.equals("S")) {
                                this.signature = parse.getText();
                            } else if (currTag.equals("SN")) {
                                this.shortName = parse.getText();
                            }
                        }
                        break;
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    default:
                        break;
                }

                eventType = parse.next();
            }
        } catch (InterruptedIOException ex) {
            // This catch must come before the IOException catch, which would otherwise swallow the
            // interrupt because InterruptedIOException is a subclass of IOException; the exception
            // thrown here carries neither the original message nor its cause.
            throw new InterruptedIOException();
        } catch (IOException ignored) {
        } catch (XmlPullParserException ex) {
            // Parsing stops at the error, and fields already filled keep their values.
            Logger.logError(logTag, "XML Parse Error", ex);
        } catch (NumberFormatException ex) {
            Logger.logError(logTag, "XML Parse Error", ex);
        }
    }


}
