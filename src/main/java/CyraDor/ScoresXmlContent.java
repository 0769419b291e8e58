/*
 * Holds parsed cricket data as public fields with no behaviour: matches, and a score card of
 * innings with batsmen, bowlers and fall of wickets, plus squads, team scores and commentary
 * lines. The nested classes are inner rather than static, so each instance needs an enclosing
 * ScoresXmlContent. ScoreCard_XmlParser supplies that enclosing instance by extending this class.
 */
package CyraDor;

public class ScoresXmlContent // scoreCard related data structures
{

	public int NoOfMatches;

	public String flg_urlBase = null;

	/**
	 * ScoreCard_XmlParser creates this with a single entry and fills only index 0.
	 */
	public Match[] cMatches = null;

	// score card related data

	public ScoreCard_Content cScrCard;

	/**
	 * ScoreCard_XmlParser fills only cInngs here; it puts team details into Match.cTeam instead.
	 */
	public class ScoreCard_Content
	{
		public int TossId;

		public String[][] squads;

		public TeamsInfo[] cTeamsInfo;

		public InngsInfo[] cInngs;
	}

	public class Match
	{
		public int Id;

		public String matchDesc;

		public String type;

		public String venue;

		public String series_Name;

		public int NoOfLines;

		public int noofInngs;

		public String mch_state; // mchState

		public String mch_status; // status

		public String addn_status; // addnStatus

		public String spl_status; // splStatus

		public String TossWinner;

		public String TossDecission;

		public String startDate; // Dt

		public String matchNo;

		public String endDate; // enddt

		public String currPtship;

		public String lastWkt;

		public String prevOvrs;

		public String startTime;

		public String vCountry;

		public String vCity;

		public String vGround;

		public String dataPath;

		public String standingsUrl; // pt 
		
		public String fullCommPath;

		public int noOfMom;		
		
		public int noOfInnings; // NoOfInngs
		
		public int NoOfCommlines;

		/**
		 * Sized by noOfMom and prefilled with empty strings, which names from mom tags then
		 * replace.
		 */
		public String[] manOftheMatch;

		public String manoftheSeries;

		/**
		 * Created with two entries by the scrCard start tag.
		 */
		public TeamsInfo[] cTeam;

		public TeamScores[] cTeamScores;

		public CommLines[] cCommLines;

		public Batsman[] currentBatsman;

		public Bowlers[] currentBowlers;
		
		/**
		 * Two entries, created by the squads start tag.
		 */
		public Squads[] tmSquads;
	}

	public class TeamsInfo
	{
		public int Id;

		public String fName;

		public String sName; // short name

	}
	
	// Preview
	
	public class Squads
	{
		public int tmId;
		
		public String tmName;
		
		/**
		 * The raw mem attribute string, stored unsplit.
		 */
		public String tmPlyrs;
	}

	public class FallOfWkts
	{
		public double ovrs; // overs where the wicket fell down

		public int Id;
		
		public String batsmanName;
		
		public int runs;
	}

	// ScoreCard related 
	
	public class InngsInfo
	{
		public String battingTeamName;	
		
		public int bowlingTeamId;	
		
		public String bowlingTeamName;	
		
		public int battingTeamId;
		
		public int NoOfBowlers;
		
		public int NoOfBatsman;

		public double runRate;

		public double reqdRRate;

		public int runs;

		public String inngsDesc; // desc

		public int wkts;

		public int byes;

		public int wides;

		public int noBalls;

		public int lb; // leg byes

		public int penalty;

		public int TotalExtras;

		public String ovrs;

		public int IsDecl; // Decl

		public int IsFollowOn; // FollowOn

		public double TotalNoOfOvers; // NoOfOvers

		public int Target;

		/**
		 * Not set by ScoreCard_XmlParser, which stores the total in TotalExtras.
		 */
		public int extras;

		public int NoOFFow; // No

		public String pp_string;

		/**
		 * Sized by NoOfBowlers; entries stay null until their plyr tags arrive.
		 */
		public Bowlers[] cBowlers;

		public Batsman[] cBatsman;

		public FallOfWkts[] cFow;
	}

	public class Bowlers
	{
		public int id;

		public double ovrs;

		public int maidens; // mdns

		public int runs; // rOff

		public int wkts;

		public int wides;

		public double econRate; // er

		public int noBalls; // No Balls

		public double strikeRate;

		public String fName;

		public String nName;

		public String sName;
	}

	public class Batsman
	{
		public int id;

		public int runs;

		public int fours;

		public int sixes;

		public int balls_faced;

		public String fName;

		public String nName;

		public String sName;

		/**
		 * Filled from the text content of a status element, not from an attribute.
		 */
		public String status; // status
		
	}

	// Commentary related 
	
	public class CommLines
	{
		public String commLine;
	}

	public class TeamScores
	{
		public int Id;

		public String sName;

		public int NoOfInnings;

		public InngsScores[] cInngsScores;

	}

	public class InngsScores
	{
		public int runs;

		public int wkts;

		public int IsDecl;

		public int IsFollowOn;

		public String ovrs;

		public String inngsDesc; // desc
	}
}
