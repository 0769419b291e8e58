/*
 * Parses a score card XML document into a new ScoresXmlContent tree, stores it in
 * Cricbuzz.scrTable under the match's data path plus "scorecard.xml", and then calls
 * Cricbuzz.changeForm("ScoreCard"). parseXmlString resets state and drives traverseXmlParser,
 * which pulls events one at a time. Start tags go to parseStartTag, which fills fields and
 * allocates arrays sized from count attributes. End tags advance the static index counters that
 * decide which array slot the next start tag writes. Start tags must therefore arrive in document
 * order: scrCard before anything that touches cMatches[0], scrs before Inngs, and a count-bearing
 * parent before its children.
 */
package CyraDor;

import Cbz.Cricbuzz;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

/**
 * Extends ScoresXmlContent so that qualified inner-class creations such as new
 * ScoresXmlContent.Match() get this parser as their enclosing instance. The parsed data still goes
 * into the separate scrCardContent object, not into the inherited fields.
 */
public class ScoreCard_XmlParser extends ScoresXmlContent
{

    /**
     * Holds the kxml parser created by the latest parseXmlString call; traverseXmlParser also
     * receives it as a parameter.
     */
    XmlParser parser = null;

    /**
     * Static like the counters below, so its value is shared by every instance of this class, and
     * init sets them all back at the start of each parse. Indexes the next manOftheMatch slot: the
     * manofthematch start tag resets it to 0 and each mom end tag increments it.
     */
    private static int momPlyrCount = 0;

    /**
     * Slot in cMatches[0].cTeam for the next Tm start tag; each Tm end tag advances it, and cTeam
     * has two entries.
     */
    private static int teamNo = 0; // for specifying the team info

    /**
     * The innings being filled: btTm, plyr, blTm, xtras, FOW and wkt all write into
     * cInngs[inngsNo] until the Inngs end tag moves it on.
     */
    private static int inngsNo = 0; // for specifying the innings info

    /**
     * Set by the btTm start tag and cleared by its end tag; plyr start tags test it before
     * isParsingBowlers.
     */
    private static boolean isParsingBatsman = false; // to identify the
                                                     // currently parsing the
                                                     // batting team or not

    private static boolean isParsingBowlers = false;

    /**
     * Shared index for batsmen and bowlers: each plyr end tag adds one, and the btTm start and end
     * tags plus the blTm end tag reset it to 0.
     */
    private static int plyrNo = 0; // for specifying batsman/ bowler's (player
                                   // whichever is suitable to the context.)

    private static int fowNo = 0; // specifies the wickets index

    /**
     * Set by a status start tag; while it and isParsingBatsman are both true, text events are
     * written as the current batsman's status.
     */
    private static boolean isParsingStatus = false; // need to parse batting
                                                    // status or not

    private static int tmSquad = 0;

    /**
     * The result of the current parse; init replaces it, so each parse builds a fresh tree and
     * leaves any object already put into Cricbuzz.scrTable untouched.
     */
    public ScoresXmlContent scrCardContent = null;

    /**
     * Byte length of the encoded input, set in parseXmlString and used by checkCount as the upper
     * bound on counts.
     */
    private int xmlLength = 0; // size of the xml data being parsed

    /**
     * Guards counts read from attributes before they size arrays. Example: for a 2,000-byte
     * document, a NoOfBtsmn of 11 passes unchanged, while 5,000 or -1 throws
     * IllegalArgumentException. That exception ends the parse in parseXmlString's catch before the
     * score card is stored.
     */
    private int checkCount(int count) {
        // every counted element takes up at least one byte of the xml data
        if (count < 0 || count > xmlLength) {
            throw new IllegalArgumentException("Invalid element count: " + count);
        }
        return count;
    }

    /**
     * Must run before each parse: it creates the empty result object and resets the static
     * counters and flags, which would otherwise carry over from a previous parse by any instance.
     */
    private void init() {
        scrCardContent = new ScoresXmlContent();

        // ScoreCardXmlParser related variables initialized
        momPlyrCount = 0;
        teamNo = 0; // for specifying the team info
        inngsNo = 0; // for specifying the innings info
        isParsingBatsman = false; // to identify the currently parsing the
                                  // batting team or not
        isParsingBowlers = false;
        plyrNo = 0; // for specifying batsman/ bowler's (player whichever is
                    // suitable to the context.)
        fowNo = 0; // specifies the wickets index
        isParsingStatus = false; // need to parse batting status or not
        tmSquad = 0;
    }

    /**
     * Method to parse the passed score card xml content
     * 
     * @param scoresXmlContent
     *                The content of score card xml data as string buffer
     */
    public void parseXmlString(StringBuffer scoresXmlContent) {
        // Resetting first means the counters and result object are fresh before any event;
        // xmlLength is set next, before checkCount can run.
        init();
        // getBytes and the InputStreamReader below both use the platform default charset, and
        // xmlLength counts encoded bytes, not characters.
        byte[] xmlByte = scoresXmlContent.toString().getBytes();
        xmlLength = xmlByte.length;
        ByteArrayInputStream xmlByteArrayInputStream = new ByteArrayInputStream(xmlByte);
        InputStreamReader xmlIsReader = new InputStreamReader(xmlByteArrayInputStream);
        try {
            // The XmlParser constructor can throw IOException, handled by the outer catch. Any
            // exception from the traversal, such as NumberFormatException,
            // IllegalArgumentException from checkCount or an out-of-range array index, is only
            // printed, so the score card is then neither cached nor shown.
            parser = new XmlParser(xmlIsReader);
            try {
                traverseXmlParser(parser, "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }

    }

    /**
     * Pulls events until the end-of-document event, and ignores event types other than the four
     * handled here.
     */
    private void traverseXmlParser(XmlParser parser, String indent)
            throws Exception {
        boolean xmlEndTag = false;
        do {
            ParseEvent parseEvent = parser.read();

            switch (parseEvent.getType()) {
            case 64: { // start tag
                parseStartTag(parseEvent);
                break;
            }
            case 128: { // text
                // Status text belongs to cBatsman[plyrNo], the plyr element still open, which is
                // why plyrNo advances only at the plyr end tag.
                if (true == isParsingStatus && true == isParsingBatsman)
                {
                    scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo].status = parseEvent
                            .getText();
                }
                break;
            }
            case 16: { // end tag
                // End tags advance the counters so that the next sibling's start tag writes to the
                // next slot. Example: after two plyr end tags plyrNo is 2, so the third plyr start
                // tag fills cBatsman[2].
                if ("mom".equals(parseEvent.getName())) {
                    momPlyrCount++;
                } else if ("Team".equals(parseEvent.getName())) {
                    tmSquad++;
                } else if ("Tm".equals(parseEvent.getName())) {
                    teamNo++;
                } else if ("Inngs".equals(parseEvent.getName())) {
                    inngsNo++;
                } else if ("btTm".equals(parseEvent.getName())) {
                    // Clearing the flag and index here sends the following blTm's plyr tags to the
                    // bowler branch, starting at cBowlers[0].
                    isParsingBatsman = false;
                    plyrNo = 0;
                } else if ("plyr".equals(parseEvent.getName())) {
                    plyrNo++;
                } else if ("blTm".equals(parseEvent.getName())) {
                    plyrNo = 0;
                    isParsingBowlers = false;
                } else if ("FOW".equals(parseEvent.getName())) {
                    // Resetting after the list prepares fowNo for the next innings' wkt tags,
                    // since the FOW start tag does not reset it.
                    fowNo = 0;
                } else if ("wkt".equals(parseEvent.getName())) {
                    fowNo++;
                }
                break;
            }
            case 8: { // end of document: cache the score card and show it
                // Reads cMatches[0], so a document without a scrCard start tag fails here with
                // NullPointerException. Example: a dataPath of "m1/" gives the key
                // "m1/scorecard.xml".
                String scrKey = scrCardContent.cMatches[0].dataPath
                        + "scorecard.xml";
                Cricbuzz.scrTable.put(scrKey, scrCardContent);
                // Setting the flag ends the loop once changeForm returns.
                xmlEndTag = true;
                Cricbuzz.changeForm("ScoreCard");
                break;
            }
            }
        } while (!xmlEndTag);
    }

    /**
     * Dispatches on the element name: each branch returns after filling its fields, and unlisted
     * names have no effect. Numeric attributes pass through Cricbuzz.omitChar with ',' before
     * Integer.parseInt or Double.parseDouble, so a non-numeric value throws and aborts the whole
     * parse.
     */
    public void parseStartTag(ParseEvent parseEvent) {
        if ("scrCard".equals(parseEvent.getName())) // starting tag
        {
            // The root tag creates a single Match with two empty TeamsInfo slots, plus the
            // ScoreCard_Content. Every later branch indexes into these, so scrCard must be the
            // first start tag handled.
            scrCardContent.cMatches = new Match[1];
            scrCardContent.cScrCard = new ScoreCard_Content();

            scrCardContent.cMatches[0] = new ScoresXmlContent.Match();
            scrCardContent.cMatches[0].cTeam = new TeamsInfo[2];
            for (int tmCount = 0; tmCount < 2; tmCount++) {
                scrCardContent.cMatches[0].cTeam[tmCount] = new ScoresXmlContent.TeamsInfo();
            }
            scrCardContent.cMatches[0].Id = Integer.parseInt(Cricbuzz
                    .omitChar(parseEvent.getValue("id"), ','));
            scrCardContent.cMatches[0].type = parseEvent.getValue("type");
            scrCardContent.cMatches[0].series_Name = parseEvent
                    .getValue("srs");
            scrCardContent.cMatches[0].matchDesc = parseEvent
                    .getValue("mchDesc");
            scrCardContent.cMatches[0].matchNo = parseEvent.getValue("mnum");
            scrCardContent.cMatches[0].vCity = parseEvent.getValue("vcity");
            scrCardContent.cMatches[0].vCountry = parseEvent
                    .getValue("vcountry");
            scrCardContent.cMatches[0].vGround = parseEvent.getValue("grnd");
            scrCardContent.cMatches[0].dataPath = parseEvent
                    .getValue("datapath");
            
            // pt is optional: getAttribute is checked first, and without it standingsUrl keeps its
            // default null.
            if( null != parseEvent.getAttribute("pt") )
                scrCardContent.cMatches[0].standingsUrl = parseEvent.getValue("pt");
            
            return;
        } else if ("state".equals(parseEvent.getName())) // starting tag
        {
            scrCardContent.cMatches[0].mch_state = parseEvent
                    .getValue("mchState");
            scrCardContent.cMatches[0].mch_status = parseEvent
                    .getValue("status");
            scrCardContent.cMatches[0].TossWinner = parseEvent.getValue("TW");
            scrCardContent.cMatches[0].TossDecission = parseEvent
                    .getValue("decisn");
            scrCardContent.cMatches[0].addn_status = parseEvent
                    .getValue("addnStatus");
            scrCardContent.cMatches[0].spl_status = parseEvent
                    .getValue("splStatus");
            return;
        } else if ("manofthematch".equals(parseEvent.getName())) {
            // Example: a NoOfPlayers of 2 gives two empty-string slots. The first mom tag fills
            // index 0 and its end tag moves momPlyrCount to 1; more mom tags than NoOfPlayers
            // throw ArrayIndexOutOfBoundsException.
            scrCardContent.cMatches[0].noOfMom = checkCount(Integer.parseInt(Cricbuzz
                    .omitChar(parseEvent.getValue("NoOfPlayers"), ',')));
            scrCardContent.cMatches[0].manOftheMatch = new String[scrCardContent.cMatches[0].noOfMom];
            for (int momCount = 0; momCount < scrCardContent.cMatches[0].noOfMom; momCount++) {
                scrCardContent.cMatches[0].manOftheMatch[momCount] = new String();
            }
            momPlyrCount = 0;
            return;
        } else if ("mom".equals(parseEvent.getName())) {
            scrCardContent.cMatches[0].manOftheMatch[momPlyrCount] = parseEvent
                    .getValue("Name");
            return;
        } else if ("squads".equals(parseEvent.getName())) {
            // Two squad slots, which Team tags fill in order through tmSquad; each Team end tag
            // advances it.
            scrCardContent.cMatches[0].tmSquads = new Squads[2];

            tmSquad = 0;
            return;
        } else if ("Team".equals(parseEvent.getName())) {
            scrCardContent.cMatches[0].tmSquads[tmSquad] = new Squads();

            scrCardContent.cMatches[0].tmSquads[tmSquad].tmId = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("id"),
                            ','));
            scrCardContent.cMatches[0].tmSquads[tmSquad].tmName = parseEvent
                    .getValue("Name");
            scrCardContent.cMatches[0].tmSquads[tmSquad].tmPlyrs = parseEvent
                    .getValue("mem");
            return;
        } else if ("Tm".equals(parseEvent.getName())) {
            // Tm tags write into the two TeamsInfo objects made by scrCard, in document order via
            // teamNo.
            scrCardContent.cMatches[0].cTeam[teamNo].Id = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("id"),
                            ','));
            scrCardContent.cMatches[0].cTeam[teamNo].fName = parseEvent
                    .getValue("Name");
            scrCardContent.cMatches[0].cTeam[teamNo].sName = parseEvent
                    .getValue("sName");
            return;
        } else if ("Tme".equals(parseEvent.getName())) {
            scrCardContent.cMatches[0].startDate = parseEvent.getValue("Dt");
            scrCardContent.cMatches[0].startTime = parseEvent
                    .getValue("stTme");

            scrCardContent.cMatches[0].endDate = parseEvent.getValue("enddt");
            return;
        } else if ("p_play_on".equals(parseEvent.getName())) {
            return;
        } else if ("scrs".equals(parseEvent.getName())) {
            // NoOfInngs is parsed without omitChar. This tag must precede the Inngs tags, because
            // it allocates and fills every InngsInfo they write into.
            scrCardContent.cMatches[0].noOfInnings = checkCount(Integer
                    .parseInt(parseEvent.getValue("NoOfInngs")));
            scrCardContent.cScrCard.cInngs = new InngsInfo[scrCardContent.cMatches[0].noOfInnings];
            for (int inngsCount = 0; inngsCount < scrCardContent.cMatches[0].noOfInnings; inngsCount++) {
                scrCardContent.cScrCard.cInngs[inngsCount] = new ScoresXmlContent.InngsInfo();
            }
            return;
        } else if ("Inngs".equals(parseEvent.getName())) {
            // Writes to cInngs[inngsNo], so the number of Inngs elements must not exceed
            // NoOfInngs; each Inngs end tag advances inngsNo.
            scrCardContent.cScrCard.cInngs[inngsNo].inngsDesc = parseEvent
                    .getValue("desc");
            scrCardContent.cScrCard.cInngs[inngsNo].runs = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("r"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].wkts = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("wkts"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].ovrs = parseEvent
                    .getValue("ovrs");
            scrCardContent.cScrCard.cInngs[inngsNo].IsDecl = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("Decl"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].IsFollowOn = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent
                            .getValue("FollowOn"), ','));
            // ovrs is kept as the raw string, while NoOfOvers is stored as a double.
            scrCardContent.cScrCard.cInngs[inngsNo].TotalNoOfOvers = Double
                    .parseDouble(Cricbuzz.omitChar(parseEvent
                            .getValue("NoOfOvers"), ','));

            scrCardContent.cScrCard.cInngs[inngsNo].Target = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("Target"),
                            ','));

            return;
        } else if ("btTm".equals(parseEvent.getName())) {
            plyrNo = 0; // for specifying batsman/ bowler's (player
                        // whichever is suitable to the context.)
            isParsingBatsman = true;
            scrCardContent.cScrCard.cInngs[inngsNo].battingTeamId = Integer
                    .parseInt(Cricbuzz
                            .omitChar(parseEvent.getValue("id"), ','));
            scrCardContent.cScrCard.cInngs[inngsNo].battingTeamName = parseEvent
                    .getValue("sName");
            scrCardContent.cScrCard.cInngs[inngsNo].NoOfBatsman = checkCount(Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent
                            .getValue("NoOfBtsmn"), ',')));
            scrCardContent.cScrCard.cInngs[inngsNo].reqdRRate = Double
                    .parseDouble(Cricbuzz.omitChar(parseEvent
                            .getValue("RReq"), ','));
            scrCardContent.cScrCard.cInngs[inngsNo].runRate = Double
                    .parseDouble(Cricbuzz
                            .omitChar(parseEvent.getValue("RR"), ','));
            // The array starts with NoOfBtsmn null entries and each plyr tag creates its own
            // Batsman, so NoOfBtsmn bounds the plyr tags in this btTm.
            scrCardContent.cScrCard.cInngs[inngsNo].cBatsman = new Batsman[scrCardContent.cScrCard.cInngs[inngsNo].NoOfBatsman];
            return;
        } else if ("plyr".equals(parseEvent.getName())) {
            // Batting is tested first; if neither flag is set, the tag is ignored and the method
            // runs to its end.
            if (true == isParsingBatsman) {
                scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo] = new Batsman();
                scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo].id = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent
                                .getValue("Id"), ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo].balls_faced = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent
                                .getValue("b"), ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo].runs = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent.getValue("r"),
                                ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo].fours = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent.getValue("frs"),
                                ','));

                scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo].sixes = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent.getValue("six"),
                                ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBatsman[plyrNo].sName = parseEvent
                        .getValue("sName");
                return;
            } else if (true == isParsingBowlers) {
                // The preceding btTm end tag left plyrNo at 0, so bowlers fill cBowlers from index
                // 0, and the blTm start tag must already have allocated the array.
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo] = new Bowlers();
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].id = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent
                                .getValue("Id"), ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].ovrs = Double
                        .parseDouble(Cricbuzz.omitChar(parseEvent
                                .getValue("ovrs"), ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].maidens = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent
                                .getValue("mdns"), ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].wkts = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent
                                .getValue("wkts"), ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].wides = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent.getValue("wds"),
                                ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].econRate = Double
                        .parseDouble(Cricbuzz.omitChar(parseEvent.getValue("er"),
                                ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].noBalls = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent.getValue("nb"),
                                ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].runs = Integer
                        .parseInt(Cricbuzz.omitChar(parseEvent.getValue("rOff"),
                                ','));
                scrCardContent.cScrCard.cInngs[inngsNo].cBowlers[plyrNo].sName = parseEvent
                        .getValue("sName");
                return;
            }
        } else if ("status".equals(parseEvent.getName())) {
            // Only sets the flag; the status text arrives in the next text event and is stored by
            // traverseXmlParser.
            isParsingStatus = true;
            return;

        } else if ("blTm".equals(parseEvent.getName())) {
            // plyrNo is not reset here; it relies on the btTm end tag, or on init when blTm comes
            // first.
            isParsingBowlers = true;
            scrCardContent.cScrCard.cInngs[inngsNo].bowlingTeamId = Integer
                    .parseInt(Cricbuzz
                            .omitChar(parseEvent.getValue("id"), ','));
            scrCardContent.cScrCard.cInngs[inngsNo].NoOfBowlers = checkCount(Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent
                            .getValue("NoOfBlrs"), ',')));
            scrCardContent.cScrCard.cInngs[inngsNo].bowlingTeamName = parseEvent
                    .getValue("sName");
            scrCardContent.cScrCard.cInngs[inngsNo].cBowlers = new Bowlers[scrCardContent.cScrCard.cInngs[inngsNo].NoOfBowlers];
            return;
        } else if ("xtras".equals(parseEvent.getName())) {
            // Extras are copied as given; TotalExtras comes from the total attribute and is not
            // summed from the parts.
            scrCardContent.cScrCard.cInngs[inngsNo].byes = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("bys"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].wides = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("wds"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].noBalls = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("nb"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].lb = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("lb"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].penalty = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("pnlty"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].TotalExtras = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("total"),
                            ','));
            return;
        } else if ("FOW".equals(parseEvent.getName())) {
            // Sizes cFow from the No attribute. wkt tags then fill it through fowNo, which each
            // wkt end tag advances and the FOW end tag resets.
            scrCardContent.cScrCard.cInngs[inngsNo].NoOFFow = checkCount(Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("No"),
                            ',')));
            scrCardContent.cScrCard.cInngs[inngsNo].cFow = new FallOfWkts[scrCardContent.cScrCard.cInngs[inngsNo].NoOFFow];
            return;
        } else if ("wkt".equals(parseEvent.getName())) {
            // Each wkt tag creates its own FallOfWkts at fowNo; more wkt tags than No throw an
            // out-of-range exception that ends the parse.
            scrCardContent.cScrCard.cInngs[inngsNo].cFow[fowNo] = new FallOfWkts();
            scrCardContent.cScrCard.cInngs[inngsNo].cFow[fowNo].Id = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("id"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].cFow[fowNo].runs = Integer
                    .parseInt(Cricbuzz.omitChar(parseEvent.getValue("r"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].cFow[fowNo].ovrs = Double
                    .parseDouble(Cricbuzz.omitChar(parseEvent.getValue("ovrs"),
                            ','));
            scrCardContent.cScrCard.cInngs[inngsNo].cFow[fowNo].batsmanName = parseEvent
                    .getValue("btsmn");
            return;
        } else if ("p_play".equals(parseEvent.getName())) {
            return;
        } else if ("play".equals(parseEvent.getName())) {
            return;
        }

    }
}
