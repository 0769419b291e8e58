/*
 * Turns a commentary XML string into a fresh ScoresXmlContent by pulling kXML events in a loop and
 * routing each by its type. Start tags write match, team, score, batsman, bowler and commentary
 * fields into array slots picked by the counter fields, end tags advance those counters, and the
 * first text after a "c" start tag becomes a commentary line. The "mchDetails" tag must arrive
 * before the tags that write into matches, and "comm" before any "c", because those two are where
 * the arrays are allocated. At end of document the content held by Cricbuzz.commScreenParser is
 * stored in Cricbuzz.commTable and the "Commentary" form is shown.
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class Commentary_XmlParser extends ScoresXmlContent
{
    /**
     * Pull parser for the current document; parseCommScreenString replaces it on each call.
     */
    XmlParser parser = null;
    /**
     * Slot counters: each holds the array index that the next matching start tag writes to, and
     * the matching end tag moves it on by one.
     */
    private int teamNo = 0;
    /**
     * Match slot for every match-level write; this private field is never assigned in this class,
     * so those writes all go to cMatches[0].
     */
    private int MatchNo = 0;
    private int tmScrsNo = 0;
    private int btsmnNo = 0;
    private int bwlrNo = 0;
    /**
     * Innings slot within the current team score; reset to 0 by each btTm or blgTm start tag
     * rather than by init.
     */
    private int InngsNo = 0;
    private int commlineNo = 0;
    /**
     * Set to 1 by a "c" start tag and back to 0 once the following text event is stored, so text
     * anywhere else in the document is ignored.
     */
    private int isParsingCommLine = 0;

    /**
     * Result of the latest parse; parseCommScreenString replaces it with a new instance before
     * reading.
     */
    public ScoresXmlContent commScreenContent;

    /**
     * Resets five of the counters; MatchNo, InngsNo and isParsingCommLine keep whatever values
     * they already hold.
     */
    private void init() // initialising all the temporary parsing index no's
    {
        teamNo = 0;
        tmScrsNo = 0;
        commlineNo = 0;
        btsmnNo = 0;
        bwlrNo = 0;
    }

    /**
     * Returns nothing: results land in commScreenContent and, once end of document is reached, in
     * Cricbuzz.commTable. Parse and number errors are printed and swallowed, leaving
     * commScreenContent partly filled.
     */
    public void parseCommScreenString(StringBuffer commScreenXml)
    {
        commScreenContent = new ScoresXmlContent();
        init();

        // getBytes and InputStreamReader both use the platform default encoding, so the bytes are
        // decoded with the same charset they were encoded with.
        byte[] xmlByte = commScreenXml.toString().getBytes();
        ByteArrayInputStream xmlByteArrayInputStream = new ByteArrayInputStream(xmlByte);
        InputStreamReader xmlIsReader = new InputStreamReader(xmlByteArrayInputStream);

        try
        {
            parser = new XmlParser(xmlIsReader);
            try
            {
                traverseXmlParser(parser, "");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
        catch (IOException ioEx)
        {
            ioEx.printStackTrace();
        }
    }


    /**
     * Reads events until end of document; indent is not used. A NumberFormatException from an
     * attribute or an out-of-range array index ends the loop and propagates to
     * parseCommScreenString.
     */
    public void traverseXmlParser(XmlParser parser, String indent) throws Exception
    {
        ParseEvent parseEvent;
        boolean xmlEndTag = false;

        do
        {
            parseEvent = parser.read();
            switch (parseEvent.getType())
            {
                case 0: // start of document
                    // Team slots restart at 0 for the new document.
                    teamNo = 0;
                    break;

                case 8: // end of document
                    xmlEndTag = true;
                    break;

                case 128: // text
                    // Only the first text event after a "c" start tag is kept; e.g. for
                    // <c>Four!</c> the text Four! goes into cCommLines[commlineNo].
                    if (isParsingCommLine == 1)
                    {
                        commScreenContent.cMatches[MatchNo].cCommLines[commlineNo] = new CommLines();
                        commScreenContent.cMatches[MatchNo].cCommLines[commlineNo].commLine = parseEvent.getText();
                        isParsingCommLine = 0;
                    }
                    break;

                case 16: // end tag
                    // These three end tags are tested with separate ifs, so they advance their
                    // counters independently of the Tm, c, btTm and blgTm chain below.
                    if ("btsmn".equals(parseEvent.getName()))
                        btsmnNo++;
                    if ("blrs".equals(parseEvent.getName()))
                        bwlrNo++;
                    if ("Inngs".equals(parseEvent.getName()))
                        InngsNo++;
                    if ("Tm".equals(parseEvent.getName()))
                    {
                        teamNo++;
                    }
                    else if ("c".equals(parseEvent.getName()))
                    {
                        commlineNo++;
                    }
                    else if ("btTm".equals(parseEvent.getName()))
                    {
                        // btTm and blgTm both advance tmScrsNo, so the first team-score block
                        // fills cTeamScores[0] and the second fills cTeamScores[1], whichever tag
                        // comes first.
                        tmScrsNo++;
                    }
                    else if ("blgTm".equals(parseEvent.getName()))
                    {
                        tmScrsNo++;
                    }
                    break;

                case 64: // start tag
                    if ("mchDetails".equals(parseEvent.getName()))
                    {
                        // noofmchs sizes the match array; e.g. noofmchs="1" gives one Match
                        // holding two TeamsInfo and two TeamScores, each TeamScores with two
                        // InngsScores. A non-numeric value throws and ends the parse.
                        commScreenContent.NoOfMatches = Integer.parseInt(parseEvent.getValue("noofmchs"));
                        commScreenContent.cMatches = new Match[commScreenContent.NoOfMatches];

                        for (int mchCount = 0; mchCount < commScreenContent.NoOfMatches; mchCount++)
                        {
                            commScreenContent.cMatches[mchCount] = null;
                            commScreenContent.cMatches[mchCount] = new Match();
                            commScreenContent.cMatches[mchCount].cTeam = null;
                            commScreenContent.cMatches[mchCount].cTeam = new TeamsInfo[2];
                            for (int tmCount = 0; tmCount < 2; tmCount++)
                            {
                                commScreenContent.cMatches[mchCount].cTeam[tmCount] = null;
                                commScreenContent.cMatches[mchCount].cTeam[tmCount] = new TeamsInfo();
                            }

                            commScreenContent.cMatches[mchCount].cTeamScores = null;
                            commScreenContent.cMatches[mchCount].cTeamScores = new TeamScores[2];
                            for (int tmCount = 0; tmCount < 2; tmCount++)
                            {
                                commScreenContent.cMatches[mchCount].cTeamScores[tmCount] = null;
                                commScreenContent.cMatches[mchCount].cTeamScores[tmCount] = new TeamScores();
                                commScreenContent.cMatches[mchCount].cTeamScores[tmCount].cInngsScores = null;
                                commScreenContent.cMatches[mchCount].cTeamScores[tmCount].cInngsScores = new InngsScores[2];
                                for (int inngsScrs = 0; inngsScrs < 2; inngsScrs++)
                                {
                                    commScreenContent.cMatches[mchCount].cTeamScores[tmCount].cInngsScores[inngsScrs] = null;
                                    commScreenContent.cMatches[mchCount].cTeamScores[tmCount].cInngsScores[inngsScrs] = new InngsScores();
                                }//for index

                            }//for index
                        }//for index
                    }//mchDetails
                    else if ("match".equals(parseEvent.getName()))
                    {
                        // All match-level fields go to cMatches[MatchNo]; attribute values are
                        // stored as strings and only id is parsed to an int.
                        commScreenContent.cMatches[MatchNo].matchDesc = parseEvent.getValue("mchDesc");
                        commScreenContent.cMatches[MatchNo].Id = Integer.parseInt(parseEvent.getValue("id"));
                        commScreenContent.cMatches[MatchNo].type = parseEvent.getValue("type");
                        commScreenContent.cMatches[MatchNo].series_Name = parseEvent.getValue("srs");
                        commScreenContent.cMatches[MatchNo].matchNo = parseEvent.getValue("mnum");
                        commScreenContent.cMatches[MatchNo].dataPath = parseEvent.getValue("datapath");
                        // pt is optional, so getAttribute is checked first and standingsUrl is
                        // left untouched when it is absent.
                        if (null != parseEvent.getAttribute("pt"))
                        {
                            commScreenContent.cMatches[MatchNo].standingsUrl = parseEvent.getValue("pt");
                        }
                    }
                    else if ("state".equals(parseEvent.getName()))
                    {
                        commScreenContent.cMatches[MatchNo].mch_state = parseEvent.getValue("mchState");
                        commScreenContent.cMatches[MatchNo].mch_status = parseEvent.getValue("status");
                        commScreenContent.cMatches[MatchNo].TossWinner = parseEvent.getValue("TW");
                        commScreenContent.cMatches[MatchNo].TossDecission = parseEvent.getValue("decisn");
                        commScreenContent.cMatches[MatchNo].addn_status = parseEvent.getValue("addnStatus");
                        commScreenContent.cMatches[MatchNo].spl_status = parseEvent.getValue("splStatus");
                    }
                    else if ("Tm".equals(parseEvent.getName()))
                    {
                        commScreenContent.cMatches[MatchNo].cTeam[teamNo].fName = parseEvent.getValue("Name");
                        commScreenContent.cMatches[MatchNo].cTeam[teamNo].sName = parseEvent.getValue("sName");
                        commScreenContent.cMatches[MatchNo].cTeam[teamNo].Id = Integer.parseInt(parseEvent.getValue("id"));
                    }
                    else if ("Tme".equals(parseEvent.getName()))
                    {
                        commScreenContent.cMatches[MatchNo].startDate = parseEvent.getValue("Dt");
                        commScreenContent.cMatches[MatchNo].endDate = parseEvent.getValue("enddt");
                        commScreenContent.cMatches[MatchNo].startTime = parseEvent.getValue("stTme");
                    }
                    else if ("mscr".equals(parseEvent.getName())) {}

                    else if ("btTm".equals(parseEvent.getName()))
                    {
                        // Each team-score block starts its innings at slot 0, so a team's two
                        // innings go to cInngsScores[0] and then [1].
                        InngsNo = 0;
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].sName = parseEvent.getValue("sName");
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].Id = Integer.parseInt(parseEvent.getValue("id"));
                        // A new two-slot batsman array is made for each batting-team block; btsmn
                        // start tags fill it at btsmnNo.
                        commScreenContent.cMatches[MatchNo].currentBatsman = new Batsman[2];
                    }
                    if ("blgTm".equals(parseEvent.getName()))
                    {
                        InngsNo = 0;
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].sName = parseEvent.getValue("sName");
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].Id = Integer.parseInt(parseEvent.getValue("id"));
                        commScreenContent.cMatches[MatchNo].currentBowlers = new Bowlers[2];
                    }
                    else if ("Inngs".equals(parseEvent.getName()))
                    {
                        // Numeric attributes go through Cricbuzz.omitChar with ',' before
                        // parseInt; ovrs and desc stay strings here.
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].IsDecl = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("Decl"), ','));
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].runs = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("r"), ','));
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].inngsDesc = parseEvent.getValue("desc");
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].IsFollowOn = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("FollowOn"), ','));
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].ovrs = parseEvent.getValue("ovrs");
                        commScreenContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].wkts = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("wkts"), ','));
                    }
                    else if ("btsmn".equals(parseEvent.getName()))
                    {
                        // The Batsman must be created before its fields are set, since the array
                        // made at btTm holds only nulls.
                        commScreenContent.cMatches[MatchNo].currentBatsman[btsmnNo] = new Batsman();
                        commScreenContent.cMatches[MatchNo].currentBatsman[btsmnNo].balls_faced = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("b"), ','));
                        commScreenContent.cMatches[MatchNo].currentBatsman[btsmnNo].runs = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("r"), ','));
                        commScreenContent.cMatches[MatchNo].currentBatsman[btsmnNo].fours = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("frs"), ','));
                        commScreenContent.cMatches[MatchNo].currentBatsman[btsmnNo].sixes = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("sxs"), ','));
                        commScreenContent.cMatches[MatchNo].currentBatsman[btsmnNo].sName = parseEvent.getValue("sName");

                    }
                    else if ("blrs".equals(parseEvent.getName()))
                    {
                        // Bowlers are created and filled at bwlrNo the same way as batsmen, in the
                        // two-slot array made by the blgTm start tag.
                        commScreenContent.cMatches[MatchNo].currentBowlers[bwlrNo] = new Bowlers();
                        commScreenContent.cMatches[MatchNo].currentBowlers[bwlrNo].sName = parseEvent.getValue("sName");
                        commScreenContent.cMatches[MatchNo].currentBowlers[bwlrNo].maidens = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("mdns"), ','));
                        // Bowler overs are parsed as a double, unlike the innings ovrs kept as a
                        // string.
                        commScreenContent.cMatches[MatchNo].currentBowlers[bwlrNo].ovrs = Double.parseDouble(Cricbuzz.omitChar(parseEvent.getValue("ovrs"), ','));
                        commScreenContent.cMatches[MatchNo].currentBowlers[bwlrNo].wkts = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("wkts"), ','));
                        commScreenContent.cMatches[MatchNo].currentBowlers[bwlrNo].runs = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("r"), ','));
                    }
                    else if ("comm".equals(parseEvent.getName()))
                    {
                        // lines sizes cCommLines; e.g. lines="3" gives slots 0 to 2, filled in
                        // order as each "c" end tag advances commlineNo.
                        commScreenContent.cMatches[MatchNo].NoOfCommlines = Integer.parseInt(parseEvent.getValue("lines"));
                        commScreenContent.cMatches[MatchNo].cCommLines = new CommLines[commScreenContent.cMatches[MatchNo].NoOfCommlines];

                    }
                    else if ("c".equals(parseEvent.getName()))
                    {
                        // Marks that the next text event is this line's commentary; the text case
                        // clears the mark after storing it.
                        isParsingCommLine = 1;
                    }

                    break;

                default:
                    break;
            }

            if (xmlEndTag)
            {
                // With the flag cleared the do-while would keep reading past the end, so the break
                // that follows is what leaves the loop.
                xmlEndTag = false;
                // The key is the first match's dataPath with commentary.xml appended, e.g.
                // dataPath m1/ gives m1/commentary.xml; both key and stored content are read
                // through Cricbuzz.commScreenParser, not through this instance's fields.
                String key = Cricbuzz.commScreenParser.commScreenContent.cMatches[0].dataPath + "commentary.xml";
                Cricbuzz.commTable.put(key, Cricbuzz.commScreenParser.commScreenContent);
                // The form switch comes only after the content is in commTable.
                Cricbuzz.changeForm("Commentary");
                break;
            }
        }
        while (!xmlEndTag);
    }

}
