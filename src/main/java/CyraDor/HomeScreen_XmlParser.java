/*
 * Reads the home-screen XML of live matches into homeScreenMchContent by pulling kXML events until
 * end of document. Start tags are handed to parseStartTag, which writes into the match, team,
 * score and man-of-the-match slots picked by the counter fields, while end tags in
 * traverseXmlParser advance those counters. The "mchdata" tag allocates all match arrays, so it
 * must come before any tag that writes into a match. Errors during traversal are reported through
 * Cricbuzz.httpConnection.animateContent and printed.
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class HomeScreen_XmlParser extends ScoresXmlContent
{

    public XmlParser parser;
    private int teamNo = 0;
    private int MatchNo = 0;
    private int tmScrsNo = 0;
    private int InngsNo = 0;
    private int momNo = 0;
    /**
     * Created once with the parser; each mchdata tag replaces its match array, while other fields
     * such as flg_urlBase carry over until overwritten.
     */
    public ScoresXmlContent homeScreenMchContent = new ScoresXmlContent();

    /**
     * Resets the match, team and team-score counters; InngsNo and momNo are reset by the btTm,
     * blgTm and manofthematch start tags instead.
     */
    private void init()
    {
        teamNo = 0;
        tmScrsNo = 0;
        MatchNo = 0;
    }

    /**
     * Returns nothing: results land in homeScreenMchContent, and a failure leaves whatever was
     * parsed before it in place.
     */
    public void parseHomeScreenString(StringBuffer homeScreenXml)
    {
        init();

        byte[] xmlByte = homeScreenXml.toString().getBytes();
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
                // Passes false and the failure text to the connection's animateContent before
                // printing the trace.
                Cricbuzz.httpConnection.animateContent(false, " PARSER EXCEPTION. " + ex.getMessage());
                ex.printStackTrace();
            }
        }
        catch (IOException ioEx)
        {
            ioEx.printStackTrace();
        }
    }


    /**
     * indent is unused. Start tags go to parseStartTag; end tags only move counters, so each
     * counter points at the slot the next matching start tag fills.
     */
    private void traverseXmlParser(XmlParser parser, String indent) throws Exception
    {
        ParseEvent parseEvent;
        boolean xmlEndTag = false;

        do
        {
            parseEvent = parser.read();
            switch (parseEvent.getType())
            {
                case 64: // start tag
                    parseStartTag(parseEvent);
                    break;
                case 16: // end tag
                    if ("Tm".equals(parseEvent.getName()))
                    {
                        // teamNo wraps after the second team, going 0, 1, then back to 0, so each
                        // match's two Tm tags fill cTeam[0] and cTeam[1] without init between
                        // matches.
                        teamNo++;
                        if (teamNo > 1)
                            teamNo = 0;
                    }
                    else if ("match".equals(parseEvent.getName()))
                    {
                        // Moving to the next match slot on each match end tag lets the next
                        // match's tags fill cMatches[1], [2] and so on.
                        MatchNo++;
                    }
                    else if ("mom".equals(parseEvent.getName()))
                    {
                        momNo++;
                    }
                    else if ("Inngs".equals(parseEvent.getName()))
                    {
                        InngsNo++;
                    }
                    else if ("btTm".equals(parseEvent.getName()))
                    {
                        // Both team-score end tags advance tmScrsNo; the mscr start tag resets it
                        // to 0 for each match.
                        tmScrsNo++;

                    }
                    else if ("blgTm".equals(parseEvent.getName()))
                    {
                        tmScrsNo++;
                    }
                    break;
                case 8: // end of document
                    // Ends the do-while after this pass.
                    xmlEndTag = true;
                    System.out.println("Live Matches Parsed");
                    break;
                default:
                    break;
            }

        }
        while (!xmlEndTag);
    }

    /**
     * Public, but it depends on the counters kept by traverseXmlParser to pick its slots.
     */
    public void parseStartTag(ParseEvent parseEvent)
    {
        if ("mchdata".equals(parseEvent.getName()))
        {
            // NMchs sizes the match array; e.g. NMchs="2" yields two Matches, each with
            // noOfInnings 0, two TeamsInfo and two TeamScores of two InngsScores.
            homeScreenMchContent.NoOfMatches = Integer.parseInt(parseEvent.getValue("NMchs"));
            homeScreenMchContent.cMatches = new Match[homeScreenMchContent.NoOfMatches];
            
            for (int mchCount = 0; mchCount < homeScreenMchContent.NoOfMatches; mchCount++)
            {
                homeScreenMchContent.cMatches[mchCount] = new Match();
                homeScreenMchContent.cMatches[mchCount].noOfInnings = 0;
                homeScreenMchContent.cMatches[mchCount].cTeam = new TeamsInfo[2];

                for (int tmCount = 0; tmCount < 2; tmCount++)
                {
                    homeScreenMchContent.cMatches[mchCount].cTeam[tmCount] = new TeamsInfo();
                }

                homeScreenMchContent.cMatches[mchCount].cTeamScores = new TeamScores[2];
                for (int tmCount = 0; tmCount < 2; tmCount++)
                {
                    homeScreenMchContent.cMatches[mchCount].cTeamScores[tmCount] = new TeamScores();
                    homeScreenMchContent.cMatches[mchCount].cTeamScores[tmCount].cInngsScores = new InngsScores[2];
                    for (int inngsScrs = 0; inngsScrs < 2; inngsScrs++)
                    {
                        homeScreenMchContent.cMatches[mchCount].cTeamScores[tmCount].cInngsScores[inngsScrs] = new InngsScores();
                    }//for index
                }//for index
            }//for index
        }//mchdata
        else if ("links".equals(parseEvent.getName()))
        {
            homeScreenMchContent.flg_urlBase = parseEvent.getValue("fUrlBase");
        }
        else if ("match".equals(parseEvent.getName()))
        {
            homeScreenMchContent.cMatches[MatchNo].Id = Integer.parseInt(parseEvent.getValue("id"));
            homeScreenMchContent.cMatches[MatchNo].type = parseEvent.getValue("type");
            homeScreenMchContent.cMatches[MatchNo].series_Name = parseEvent.getValue("srs");
            homeScreenMchContent.cMatches[MatchNo].matchDesc = parseEvent.getValue("mchDesc");
            homeScreenMchContent.cMatches[MatchNo].matchNo = parseEvent.getValue("mnum");
            homeScreenMchContent.cMatches[MatchNo].dataPath = parseEvent.getValue("datapath");
            // vcity and vcountry are optional, so each is read only when getAttribute finds it.
            if (null != parseEvent.getAttribute("vcity"))
            {
                homeScreenMchContent.cMatches[MatchNo].vCity = parseEvent.getValue("vcity");
            }
            if (null != parseEvent.getAttribute("vcountry"))
            {
                homeScreenMchContent.cMatches[MatchNo].vCountry = parseEvent.getValue("vcountry");
            }
        }
        else if ("state".equals(parseEvent.getName()))
        {
            homeScreenMchContent.cMatches[MatchNo].mch_state = parseEvent.getValue("mchState");
            homeScreenMchContent.cMatches[MatchNo].mch_status = parseEvent.getValue("status");
            // Toss and extra status fields are read only when the tag has more than two
            // attributes, such as beyond mchState and status; otherwise those fields are left as
            // they were.
            if (parseEvent.getAttributeCount() > 2)
            {
                homeScreenMchContent.cMatches[MatchNo].TossWinner = parseEvent.getValue("TW");
                homeScreenMchContent.cMatches[MatchNo].TossDecission = parseEvent.getValue("decisn");
                homeScreenMchContent.cMatches[MatchNo].addn_status = parseEvent.getValue("addnStatus");
                homeScreenMchContent.cMatches[MatchNo].spl_status = parseEvent.getValue("splStatus");
            }
        }
        else if ("manofthematch".equals(parseEvent.getName()))
        {
            // NoOfPlayers sizes manOftheMatch, and momNo restarts at 0 so the mom tags fill it in
            // order, e.g. two players fill slots 0 and 1.
            homeScreenMchContent.cMatches[MatchNo].noOfMom = Integer.parseInt(parseEvent.getValue("NoOfPlayers"));
            homeScreenMchContent.cMatches[MatchNo].manOftheMatch = new String[homeScreenMchContent.cMatches[MatchNo].noOfMom];
            momNo = 0;
        }
        else if ("mom".equals(parseEvent.getName()))
        {
            homeScreenMchContent.cMatches[MatchNo].manOftheMatch[momNo] = parseEvent.getValue("Name");
        }
        else if ("Tm".equals(parseEvent.getName()))
        {
            homeScreenMchContent.cMatches[MatchNo].cTeam[teamNo].fName = parseEvent.getValue("Name");
            homeScreenMchContent.cMatches[MatchNo].cTeam[teamNo].sName = parseEvent.getValue("sName");
            homeScreenMchContent.cMatches[MatchNo].cTeam[teamNo].Id = Integer.parseInt(parseEvent.getValue("id"));
        }
        else if ("Tme".equals(parseEvent.getName()))
        {
            homeScreenMchContent.cMatches[MatchNo].startDate = parseEvent.getValue("Dt");
            homeScreenMchContent.cMatches[MatchNo].endDate = parseEvent.getValue("enddt");
            homeScreenMchContent.cMatches[MatchNo].startTime = parseEvent.getValue("stTme");
        }
        else if ("mscr".equals(parseEvent.getName()))
        {
            // Team-score slots restart for each match's score block.
            tmScrsNo = 0;
        }
        else if ("btTm".equals(parseEvent.getName()))
        {
            // Innings slots restart for each team, so that team's innings fill cInngsScores[0] and
            // then [1].
            InngsNo = 0;
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].sName = parseEvent.getValue("sName");
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].Id = Integer.parseInt(parseEvent.getValue("id"));
        }
        else if ("blgTm".equals(parseEvent.getName()))
        {
            InngsNo = 0;
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].sName = parseEvent.getValue("sName");
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].Id = Integer.parseInt(parseEvent.getValue("id"));
        }
        else if ("Inngs".equals(parseEvent.getName()))
        {
            // Numbers pass through Cricbuzz.omitChar with ',' before parseInt; a non-numeric value
            // throws and ends the parse.
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].IsDecl = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("Decl"), ','));
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].runs = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("r"), ','));
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].inngsDesc = parseEvent.getValue("desc");
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].IsFollowOn = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("FollowOn"), ','));
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].ovrs = parseEvent.getValue("ovrs");
            homeScreenMchContent.cMatches[MatchNo].cTeamScores[tmScrsNo].cInngsScores[InngsNo].wkts = Integer.parseInt(Cricbuzz.omitChar(parseEvent.getValue("wkts"), ','));
            // noOfInnings is one past the innings slot just written, e.g. InngsNo 1 gives 2; it
            // keeps the value from the last Inngs tag parsed for the match, whichever team's block
            // that was in.
            homeScreenMchContent.cMatches[MatchNo].noOfInnings = InngsNo + 1;
        }
    }

}
