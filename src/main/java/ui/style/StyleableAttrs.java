/*
 * Holds a table of integer id arrays, each a fixed list of attribute ids that a styled-attribute
 * read can take as its request list. No code here reads them. Every field is a public static final
 * array built once when the class initializes and shared by all callers, so its elements must be
 * treated as read-only. Each non-empty array lists its ids in ascending numeric order with no
 * repeats, which always puts the eight-digit values ahead of the ten-digit ones. The same id often
 * recurs across arrays at different positions, so a position that is valid for one array does not
 * carry over to another.
 */
package ui.style;

/**
 * Attribute resource id arrays used when reading styled attributes.
 */
public abstract class StyleableAttrs {

    /**
     * Twenty-nine ten-digit ids, so valid positions run from 0 to 28. The id 2130903375 sits at
     * position 12 here, at position 3 in attrIds13 and at position 0 in attrIds53, which is why
     * positions must always be taken from the array actually being read.
     */
    public static final int[] attrIds1 = {
            2130903109,
            2130903116,
            2130903117,
            2130903265,
            2130903266,
            2130903267,
            2130903268,
            2130903269,
            2130903270,
            2130903308,
            2130903344,
            2130903348,
            2130903375,
            2130903469,
            2130903476,
            2130903482,
            2130903483,
            2130903486,
            2130903501,
            2130903521,
            2130903633,
            2130903718,
            2130903771,
            2130903788,
            2130903789,
            2130903876,
            2130903879,
            2130903985,
            2130903995
    };
    /**
     * Single-id array, so its only valid position is 0. The same id 16842931 also opens attrIds48
     * and attrIds82.
     */
    public static final int[] attrIds2 = {
            16842931
    };
    /**
     * Single-id array holding 16843071. That id is at position 0 in attrIds32, position 11 in
     * attrIds43, position 9 in attrIds44 and position 3 in attrIds169.
     */
    public static final int[] attrIds3 = {
            16843071
    };
    /**
     * Empty array of length zero. It requests nothing and has no valid position, so any direct
     * index into it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIds4 = {
    };
    /**
     * Six ten-digit ids. The first two, 2130903109 and 2130903116, are also the first two of
     * attrIds1. From position 2 on the arrays diverge: 2130903225 has no counterpart in attrIds1,
     * and 2130903469 is at position 3 here but at position 13 there.
     */
    public static final int[] attrIds5 = {
            2130903109,
            2130903116,
            2130903225,
            2130903469,
            2130903879,
            2130903995
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds6 = {
            2130903402,
            2130903507
    };
    /**
     * Five ids. Because the sort is numeric, the single eight-digit value 16842755 takes position
     * 0 and the four ten-digit ids fill positions 1 to 4.
     */
    public static final int[] attrIds7 = {
            16842755,
            2130903040,
            2130903311,
            2130903312,
            2130903930
    };
    /**
     * Three consecutive ids, 2130903076 to 2130903078. Position n holds 2130903076 plus n, so for
     * example position 2 holds 2130903078.
     */
    public static final int[] attrIds8 = {
            2130903076,
            2130903077,
            2130903078
    };
    /**
     * Eight ids: 16842994 at position 0, then seven ten-digit ones. The adjacent pair 2130903622
     * and 2130903623 falls inside the 2130903618 to 2130903632 span of attrIds20, which leaves
     * that pair out.
     */
    public static final int[] attrIds9 = {
            16842994,
            2130903163,
            2130903164,
            2130903622,
            2130903623,
            2130903713,
            2130903838,
            2130903840
    };
    /**
     * Six eight-digit ids. attrIds155 holds the same six values in the same order, so an index
     * means the same id in either array.
     */
    public static final int[] attrIds10 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * Two eight-digit ids. Here 16843161 is at position 1, whereas it is at position 0 in
     * attrIds12 and is the sole entry of attrIds156.
     */
    public static final int[] attrIds11 = {
            16842960,
            16843161
    };
    /**
     * Four eight-digit ids. It starts with 16843161, the one value it shares with attrIds11, and
     * puts the consecutive ids 16843849 to 16843851 at positions 1 to 3.
     */
    public static final int[] attrIds12 = {
            16843161,
            16843849,
            16843850,
            16843851
    };
    /**
     * Eight ids: three eight-digit values at positions 0 to 2 and five ten-digit ones at positions
     * 3 to 7. Here 2130903375 lands at position 3.
     */
    public static final int[] attrIds13 = {
            16842964,
            16843919,
            16844096,
            2130903375,
            2130903403,
            2130903612,
            2130903613,
            2130903870
    };
    /**
     * Four ten-digit ids. 2130903866 falls inside their span but is left out, so position 2 holds
     * 2130903867; the skipped id appears in attrIds94.
     */
    public static final int[] attrIds14 = {
            2130903864,
            2130903865,
            2130903867,
            2130903868
    };
    /**
     * Two consecutive ids, 2130903610 and 2130903611, at positions 0 and 1.
     */
    public static final int[] attrIds15 = {
            2130903610,
            2130903611
    };
    /**
     * Four ids: 16843033 at position 0, then three ten-digit ids, the last two of which are
     * adjacent at positions 2 and 3.
     */
    public static final int[] attrIds16 = {
            16843033,
            2130903854,
            2130903983,
            2130903984
    };
    /**
     * Four ids with the same shape as attrIds16: one eight-digit value first, then three ten-digit
     * ids. Here those three are consecutive, from 2130903979 to 2130903981.
     */
    public static final int[] attrIds17 = {
            16843074,
            2130903979,
            2130903980,
            2130903981
    };
    /**
     * Seven eight-digit ids. Its first id, 16842804, also opens attrIds19, attrIds34, attrIds99,
     * attrIds167 and attrIds169, always at position 0 because it is the smallest value in each of
     * them.
     */
    public static final int[] attrIds18 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    /**
     * Twenty-one ids, with 16842804 the only eight-digit one. The run 2130903103 to 2130903107
     * fills positions 1 to 5. Because 2130903360 is left out between 2130903359 and 2130903361,
     * position 10 holds 2130903361.
     */
    public static final int[] attrIds19 = {
            16842804,
            2130903103,
            2130903104,
            2130903105,
            2130903106,
            2130903107,
            2130903356,
            2130903357,
            2130903358,
            2130903359,
            2130903361,
            2130903362,
            2130903363,
            2130903364,
            2130903426,
            2130903448,
            2130903457,
            2130903545,
            2130903615,
            2130903934,
            2130903962
    };
    /**
     * The largest array in the class: 125 ids at positions 0 to 124, two eight-digit and 123
     * ten-digit. Its long runs contain gaps, such as 2130903054 missing after 2130903053 and
     * 2130903072 to 2130903074 missing after 2130903071. A position therefore cannot be worked out
     * by subtracting a base id and must be counted.
     */
    public static final int[] attrIds20 = {
            16842839,
            16842926,
            2130903041,
            2130903042,
            2130903043,
            2130903044,
            2130903045,
            2130903046,
            2130903047,
            2130903048,
            2130903049,
            2130903050,
            2130903051,
            2130903052,
            2130903053,
            2130903055,
            2130903056,
            2130903057,
            2130903058,
            2130903059,
            2130903060,
            2130903061,
            2130903062,
            2130903063,
            2130903064,
            2130903065,
            2130903066,
            2130903067,
            2130903068,
            2130903069,
            2130903070,
            2130903071,
            2130903075,
            2130903080,
            2130903081,
            2130903082,
            2130903083,
            2130903102,
            2130903139,
            2130903156,
            2130903157,
            2130903158,
            2130903159,
            2130903160,
            2130903166,
            2130903167,
            2130903180,
            2130903189,
            2130903234,
            2130903235,
            2130903236,
            2130903237,
            2130903238,
            2130903239,
            2130903240,
            2130903247,
            2130903248,
            2130903255,
            2130903280,
            2130903335,
            2130903340,
            2130903341,
            2130903349,
            2130903351,
            2130903367,
            2130903368,
            2130903371,
            2130903372,
            2130903374,
            2130903482,
            2130903498,
            2130903618,
            2130903619,
            2130903620,
            2130903621,
            2130903624,
            2130903625,
            2130903626,
            2130903627,
            2130903628,
            2130903629,
            2130903630,
            2130903631,
            2130903632,
            2130903744,
            2130903745,
            2130903746,
            2130903770,
            2130903772,
            2130903793,
            2130903795,
            2130903796,
            2130903797,
            2130903814,
            2130903817,
            2130903819,
            2130903820,
            2130903851,
            2130903852,
            2130903891,
            2130903945,
            2130903947,
            2130903948,
            2130903949,
            2130903951,
            2130903952,
            2130903953,
            2130903954,
            2130903957,
            2130903958,
            2130903997,
            2130903998,
            2130903999,
            2130904000,
            2130904031,
            2130904041,
            2130904042,
            2130904043,
            2130904044,
            2130904045,
            2130904046,
            2130904047,
            2130904048,
            2130904049,
            2130904050
    };
    /**
     * Four ids: 16842927 at position 0, then three ten-digit ids, with 2130903099 and 2130903100
     * consecutive at positions 1 and 2.
     */
    public static final int[] attrIds21 = {
            16842927,
            2130903099,
            2130903100,
            2130903499
    };
    /**
     * Two ids. 2130903819 at position 1 also appears far later in attrIds20, an example of one id
     * having unrelated indexes in different arrays.
     */
    public static final int[] attrIds22 = {
            16843534,
            2130903819
    };
    /**
     * Seven widely spaced ten-digit ids at positions 0 to 6, so no position can be derived from a
     * base value plus an offset.
     */
    public static final int[] attrIds23 = {
            2130903110,
            2130903120,
            2130903122,
            2130903484,
            2130903666,
            2130903725,
            2130904030
    };
    /**
     * Seven ten-digit ids from the 2130903896 to 2130903926 span. attrIds163 draws from that same
     * span, and the two arrays share no id.
     */
    public static final int[] attrIds24 = {
            2130903896,
            2130903898,
            2130903909,
            2130903910,
            2130903921,
            2130903922,
            2130903926
    };
    /**
     * Nine ids, with one eight-digit value at position 0. Here 2130904007 is at position 6, while
     * in attrIds150 it is at position 18.
     */
    public static final int[] attrIds25 = {
            16843065,
            2130903474,
            2130903502,
            2130903679,
            2130903830,
            2130903832,
            2130904007,
            2130904010,
            2130904012
    };
    /**
     * Eleven ten-digit ids. Its last three, 2130903738, 2130903740 and 2130903741 at positions 8
     * to 10, are exactly the contents of attrIds71, where they sit at positions 0 to 2.
     */
    public static final int[] attrIds26 = {
            2130903118,
            2130903375,
            2130903414,
            2130903415,
            2130903416,
            2130903417,
            2130903418,
            2130903477,
            2130903738,
            2130903740,
            2130903741
    };
    /**
     * Twelve ten-digit ids. It opens with the same two ids as attrIds26, 2130903118 and
     * 2130903375, so positions 0 and 1 agree between the two arrays and they diverge from position
     * 2.
     */
    public static final int[] attrIds27 = {
            2130903118,
            2130903375,
            2130903513,
            2130903516,
            2130903518,
            2130903519,
            2130903522,
            2130903534,
            2130903535,
            2130903536,
            2130903544,
            2130903673
    };
    /**
     * Thirteen ids. The eight-digit 16843840 takes position 0, which pushes 2130903118 to position
     * 1 even though that id is at position 0 in attrIds26 and attrIds27.
     */
    public static final int[] attrIds28 = {
            16843840,
            2130903118,
            2130903129,
            2130903130,
            2130903131,
            2130903132,
            2130903133,
            2130903135,
            2130903136,
            2130903137,
            2130903463,
            2130903823,
            2130903826
    };
    /**
     * Two consecutive ids, 2130903674 and 2130903675.
     */
    public static final int[] attrIds29 = {
            2130903674,
            2130903675
    };
    /**
     * Single-id array, so index 0 is its only valid position.
     */
    public static final int[] attrIds30 = {
            2130903087
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds31 = {
            2130903792,
            2130903828
    };
    /**
     * Thirteen ids: 16843071 and 16843072 at positions 0 and 1, then two runs of ten-digit ids.
     * The first run, 2130903170 to 2130903176, leaves out 2130903173. The second, 2130903271 to
     * 2130903277, leaves out 2130903273 and 2130903276, both of which attrIds148 includes.
     */
    public static final int[] attrIds32 = {
            16843071,
            16843072,
            2130903170,
            2130903171,
            2130903172,
            2130903174,
            2130903175,
            2130903176,
            2130903271,
            2130903272,
            2130903274,
            2130903275,
            2130903277
    };
    /**
     * Six ids, all also present in attrIds160 and attrIds161. Those arrays insert 16843627 and
     * 16843628 at positions 3 and 4, so 2130903343 is at position 3 here but at position 5 there.
     */
    public static final int[] attrIds33 = {
            16843247,
            16843248,
            16843249,
            2130903343,
            2130903885,
            2130903886
    };
    /**
     * Forty-two ids: seven eight-digit values at positions 0 to 6 and thirty-five ten-digit ones
     * at 7 to 41. The pair 2130903823 and 2130903826, which on its own forms attrIds97, sits here
     * at positions 37 and 38.
     */
    public static final int[] attrIds34 = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130903183,
            2130903184,
            2130903187,
            2130903188,
            2130903190,
            2130903191,
            2130903192,
            2130903194,
            2130903195,
            2130903196,
            2130903197,
            2130903198,
            2130903199,
            2130903200,
            2130903205,
            2130903206,
            2130903207,
            2130903209,
            2130903218,
            2130903219,
            2130903220,
            2130903221,
            2130903222,
            2130903223,
            2130903224,
            2130903390,
            2130903475,
            2130903487,
            2130903492,
            2130903804,
            2130903823,
            2130903826,
            2130903834,
            2130903959,
            2130903963
    };
    /**
     * Seven ten-digit ids. It shares 2130903821 and 2130903843 with attrIds91; they are at
     * positions 4 and 6 here and at 1 and 2 there.
     */
    public static final int[] attrIds35 = {
            2130903182,
            2130903201,
            2130903202,
            2130903203,
            2130903821,
            2130903841,
            2130903843
    };
    /**
     * Three ten-digit ids. 2130903504 is missing between 2130903503 and 2130903505 here and
     * appears in attrIds83 instead.
     */
    public static final int[] attrIds36 = {
            2130903503,
            2130903505,
            2130903506
    };
    /**
     * Two ten-digit ids, 2130903214 and 2130903217, at positions 0 and 1.
     */
    public static final int[] attrIds37 = {
            2130903214,
            2130903217
    };
    /**
     * Three ten-digit ids. 2130903658 at position 1 is also the sole entry of attrIds139.
     */
    public static final int[] attrIds38 = {
            2130903215,
            2130903658,
            2130903822
    };
    /**
     * Seventeen ten-digit ids. The consecutive run 2130903405 to 2130903411 fills positions 3 to
     * 9.
     */
    public static final int[] attrIds39 = {
            2130903229,
            2130903230,
            2130903278,
            2130903405,
            2130903406,
            2130903407,
            2130903408,
            2130903409,
            2130903410,
            2130903411,
            2130903669,
            2130903809,
            2130903811,
            2130903871,
            2130903985,
            2130903986,
            2130903996
    };
    /**
     * Two consecutive ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds40 = {
            2130903554,
            2130903555
    };
    /**
     * Five ids: three eight-digit, then two ten-digit. 16843173 at position 0 also opens
     * attrIds68.
     */
    public static final int[] attrIds41 = {
            16843173,
            16843551,
            16844359,
            2130903088,
            2130903541
    };
    /**
     * Four ids. 2130903168 at position 2 also opens attrIds95 and attrIds96.
     */
    public static final int[] attrIds42 = {
            16843015,
            2130903161,
            2130903168,
            2130903169
    };
    /**
     * 110 ids at positions 0 to 109: twenty-seven eight-digit values at 0 to 26, then eighty-three
     * ten-digit ones. attrIds46 holds nearly the same list but adds ids partway through, so from
     * position 13 on a shared id has a different position in each array. For example, 16843551 is
     * at position 13 here and at position 15 there.
     */
    public static final int[] attrIds43 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130903091,
            2130903124,
            2130903125,
            2130903126,
            2130903178,
            2130903260,
            2130903261,
            2130903355,
            2130903428,
            2130903429,
            2130903430,
            2130903431,
            2130903432,
            2130903433,
            2130903434,
            2130903435,
            2130903436,
            2130903437,
            2130903438,
            2130903439,
            2130903440,
            2130903442,
            2130903443,
            2130903444,
            2130903445,
            2130903446,
            2130903556,
            2130903557,
            2130903558,
            2130903559,
            2130903560,
            2130903561,
            2130903562,
            2130903563,
            2130903564,
            2130903565,
            2130903566,
            2130903567,
            2130903568,
            2130903569,
            2130903570,
            2130903571,
            2130903572,
            2130903573,
            2130903574,
            2130903575,
            2130903576,
            2130903577,
            2130903578,
            2130903579,
            2130903580,
            2130903581,
            2130903582,
            2130903583,
            2130903584,
            2130903585,
            2130903586,
            2130903587,
            2130903588,
            2130903589,
            2130903590,
            2130903591,
            2130903592,
            2130903593,
            2130903594,
            2130903595,
            2130903596,
            2130903597,
            2130903599,
            2130903600,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903707,
            2130903708,
            2130903752,
            2130903760,
            2130904016,
            2130904018,
            2130904032
    };
    /**
     * Ninety-one ids: fourteen eight-digit and seventy-seven ten-digit. Its ten-digit run from
     * 2130903556 to 2130903606 matches the one in attrIds43 and attrIds46, including the missing
     * 2130903598 that attrIds48 lists. Here the run is followed by 2130903609 rather than the ids
     * that follow it in attrIds43.
     */
    public static final int[] attrIds44 = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843840,
            2130903124,
            2130903125,
            2130903126,
            2130903178,
            2130903257,
            2130903260,
            2130903261,
            2130903428,
            2130903429,
            2130903430,
            2130903431,
            2130903432,
            2130903433,
            2130903434,
            2130903435,
            2130903436,
            2130903437,
            2130903438,
            2130903439,
            2130903440,
            2130903442,
            2130903443,
            2130903444,
            2130903445,
            2130903446,
            2130903548,
            2130903556,
            2130903557,
            2130903558,
            2130903559,
            2130903560,
            2130903561,
            2130903562,
            2130903563,
            2130903564,
            2130903565,
            2130903566,
            2130903567,
            2130903568,
            2130903569,
            2130903570,
            2130903571,
            2130903572,
            2130903573,
            2130903574,
            2130903575,
            2130903576,
            2130903577,
            2130903578,
            2130903579,
            2130903580,
            2130903581,
            2130903582,
            2130903583,
            2130903584,
            2130903585,
            2130903586,
            2130903587,
            2130903588,
            2130903589,
            2130903590,
            2130903591,
            2130903592,
            2130903593,
            2130903594,
            2130903595,
            2130903596,
            2130903597,
            2130903599,
            2130903600,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903609
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds45 = {
            2130903263,
            2130903764
    };
    /**
     * 112 ids at positions 0 to 111: twenty-nine eight-digit and eighty-three ten-digit. It
     * differs from attrIds43 only by adding 16843189, 16843190 and 2130903333, and by ending at
     * 2130904018 instead of 2130904032.
     */
    public static final int[] attrIds46 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130903091,
            2130903124,
            2130903125,
            2130903126,
            2130903178,
            2130903260,
            2130903261,
            2130903333,
            2130903355,
            2130903428,
            2130903429,
            2130903430,
            2130903431,
            2130903432,
            2130903433,
            2130903434,
            2130903435,
            2130903436,
            2130903437,
            2130903438,
            2130903439,
            2130903440,
            2130903442,
            2130903443,
            2130903444,
            2130903445,
            2130903446,
            2130903556,
            2130903557,
            2130903558,
            2130903559,
            2130903560,
            2130903561,
            2130903562,
            2130903563,
            2130903564,
            2130903565,
            2130903566,
            2130903567,
            2130903568,
            2130903569,
            2130903570,
            2130903571,
            2130903572,
            2130903573,
            2130903574,
            2130903575,
            2130903576,
            2130903577,
            2130903578,
            2130903579,
            2130903580,
            2130903581,
            2130903582,
            2130903583,
            2130903584,
            2130903585,
            2130903586,
            2130903587,
            2130903588,
            2130903589,
            2130903590,
            2130903591,
            2130903592,
            2130903593,
            2130903594,
            2130903595,
            2130903596,
            2130903597,
            2130903599,
            2130903600,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903707,
            2130903708,
            2130903752,
            2130903760,
            2130904016,
            2130904018
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds47 = {
            2130903540,
            2130903869
    };
    /**
     * Seven ids: 16842931 at position 0, then 2130903551 to 2130903553 and three more. Its
     * 2130903598 is the id missing from the long runs in attrIds43, attrIds44 and attrIds46.
     */
    public static final int[] attrIds48 = {
            16842931,
            2130903551,
            2130903552,
            2130903553,
            2130903598,
            2130903607,
            2130903608
    };
    /**
     * Nine ten-digit ids. 2130903308 is left out of the 2130903302 to 2130903310 run, so
     * 2130903309 sits at position 7 rather than 8. The missing id appears in attrIds1.
     */
    public static final int[] attrIds49 = {
            2130903101,
            2130903302,
            2130903303,
            2130903304,
            2130903305,
            2130903306,
            2130903307,
            2130903309,
            2130903310
    };
    /**
     * Single-id array holding 16842755. That is the same single id as attrIds66 and the value at
     * position 0 of attrIds7, attrIds64, attrIds65 and attrIds119.
     */
    public static final int[] attrIds50 = {
            16842755
    };
    /**
     * Twelve ids: six consecutive eight-digit values, 16843250 to 16843255, at positions 0 to 5,
     * then six ten-digit ones at 6 to 11.
     */
    public static final int[] attrIds51 = {
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130903336,
            2130903337,
            2130903338,
            2130903342,
            2130903720,
            2130903773
    };
    /**
     * Eight widely spaced ten-digit ids at positions 0 to 7.
     */
    public static final int[] attrIds52 = {
            2130903097,
            2130903098,
            2130903123,
            2130903233,
            2130903360,
            2130903462,
            2130903850,
            2130903967
    };
    /**
     * Single-id array holding 2130903375. That id recurs in nine other arrays, each time at its
     * own position.
     */
    public static final int[] attrIds53 = {
            2130903375
    };
    /**
     * Single-id array holding 2130904028, which is also the last entry of attrIds85.
     */
    public static final int[] attrIds54 = {
            2130904028
    };
    /**
     * Two consecutive ids, 2130903378 and 2130903379.
     */
    public static final int[] attrIds55 = {
            2130903378,
            2130903379
    };
    /**
     * Six ten-digit ids, with 2130903375 at position 1.
     */
    public static final int[] attrIds56 = {
            2130903228,
            2130903375,
            2130903412,
            2130903475,
            2130903834,
            2130903839
    };
    /**
     * Two consecutive ids. Position 0 holds 2130903127, which is the sole entry of attrIds59, and
     * position 1 holds 2130903128.
     */
    public static final int[] attrIds57 = {
            2130903127,
            2130903128
    };
    /**
     * Seventeen ids: 16842766 at position 0 and sixteen ten-digit ones. The adjacent pair
     * 2130903118 and 2130903119 is at positions 1 and 2 here and in attrIds174, but at 6 and 7 in
     * attrIds90.
     */
    public static final int[] attrIds58 = {
            16842766,
            2130903118,
            2130903119,
            2130903138,
            2130903375,
            2130903390,
            2130903419,
            2130903420,
            2130903475,
            2130903485,
            2130903668,
            2130903787,
            2130903804,
            2130903823,
            2130903826,
            2130903834,
            2130904026
    };
    /**
     * Single-id array holding 2130903127, which is also position 0 of attrIds57.
     */
    public static final int[] attrIds59 = {
            2130903127
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds60 = {
            2130903530,
            2130903616
    };
    /**
     * Seven consecutive ids, 2130903449 to 2130903455. Position n holds 2130903449 plus n, so for
     * example position 4 holds 2130903453.
     */
    public static final int[] attrIds61 = {
            2130903449,
            2130903450,
            2130903451,
            2130903452,
            2130903453,
            2130903454,
            2130903455
    };
    /**
     * Ten ids: five eight-digit at positions 0 to 4 and five ten-digit at 5 to 9. Its 2130903447
     * and 2130903456 lie just outside the consecutive run of attrIds61, one on each side.
     */
    public static final int[] attrIds62 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903447,
            2130903456,
            2130903457,
            2130903458,
            2130904023
    };
    /**
     * Three ids: two eight-digit at positions 0 and 1, and 2130903459 at position 2.
     */
    public static final int[] attrIds63 = {
            16843017,
            16843264,
            2130903459
    };
    /**
     * Three eight-digit ids. Removing 16842960 from position 1 gives attrIds65, which moves
     * 16842961 from position 2 here to position 1 there.
     */
    public static final int[] attrIds64 = {
            16842755,
            16842960,
            16842961
    };
    /**
     * Two eight-digit ids, equal to attrIds64 without its middle value.
     */
    public static final int[] attrIds65 = {
            16842755,
            16842961
    };
    /**
     * Single-id array with the same contents as attrIds50. The two are separate array literals and
     * therefore separate objects, so writing an element of one would not change the other.
     */
    public static final int[] attrIds66 = {
            16842755
    };
    /**
     * Twelve eight-digit ids. After 16843165 and 16843166 there is a gap before 16843169 to
     * 16843172. The last four, 16844048 to 16844051, are consecutive at positions 8 to 11.
     */
    public static final int[] attrIds67 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Two eight-digit ids, 16843173 at position 0 and 16844052 at position 1.
     */
    public static final int[] attrIds68 = {
            16843173,
            16844052
    };
    /**
     * Two eight-digit ids. 16842927 at position 0 also opens attrIds21, attrIds81 and attrIds168.
     */
    public static final int[] attrIds69 = {
            16842927,
            16843639
    };
    /**
     * Nine ten-digit ids at positions 0 to 8, with 2130903805 to 2130903807 consecutive at
     * positions 5 to 7.
     */
    public static final int[] attrIds70 = {
            2130903090,
            2130903155,
            2130903279,
            2130903299,
            2130903736,
            2130903805,
            2130903806,
            2130903807,
            2130904034
    };
    /**
     * Three ids identical to positions 8 to 10 of attrIds26, so position 0 here corresponds to
     * position 8 there.
     */
    public static final int[] attrIds71 = {
            2130903738,
            2130903740,
            2130903741
    };
    /**
     * Eighteen ids: twelve eight-digit at positions 0 to 11, then six ten-digit. Positions 1 to 11
     * hold exactly the eleven ids of attrIds170, each one position later than in that array.
     */
    public static final int[] attrIds72 = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903301,
            2130903461,
            2130903707,
            2130903709,
            2130904016,
            2130904018
    };
    /**
     * Twenty ids. Unlike attrIds72, it skips 16843552 and 16843553, so 16843554 sits at position
     * 1. It ends with the consecutive run 2130904036 to 2130904039 at positions 16 to 19.
     */
    public static final int[] attrIds73 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903301,
            2130903461,
            2130903707,
            2130903709,
            2130904016,
            2130904018,
            2130904036,
            2130904037,
            2130904038,
            2130904039
    };
    /**
     * Empty array of length zero, like attrIds4, so it has no valid index.
     */
    public static final int[] attrIds74 = {
    };
    /**
     * Another empty array of length zero, with no valid index.
     */
    public static final int[] attrIds75 = {
    };
    /**
     * Empty array of length zero. attrIds74, attrIds75 and this array are distinct objects even
     * though none of them holds anything.
     */
    public static final int[] attrIds76 = {
    };
    /**
     * Twelve ten-digit ids. 2130903752 is at position 5 and 2130903754 to 2130903757 are
     * consecutive at positions 6 to 9, with 2130903753 left out between them.
     */
    public static final int[] attrIds77 = {
            2130903301,
            2130903355,
            2130903461,
            2130903538,
            2130903709,
            2130903752,
            2130903754,
            2130903755,
            2130903756,
            2130903757,
            2130903844,
            2130904016
    };
    /**
     * Twenty ids whose first sixteen match attrIds73 position for position. The last four are
     * 2130904035 to 2130904038 here and 2130904036 to 2130904039 there, so position 16 holds
     * 2130904035 here but 2130904036 in attrIds73.
     */
    public static final int[] attrIds78 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903301,
            2130903461,
            2130903707,
            2130903709,
            2130904016,
            2130904018,
            2130904035,
            2130904036,
            2130904037,
            2130904038
    };
    /**
     * Ten ten-digit ids. 2130903710 and 2130903711 follow 2130903709 at positions 2 and 3, and
     * 2130904020 to 2130904022 close the array at positions 7 to 9.
     */
    public static final int[] attrIds79 = {
            2130903461,
            2130903709,
            2130903710,
            2130903711,
            2130903727,
            2130903729,
            2130903730,
            2130904020,
            2130904021,
            2130904022
    };
    /**
     * Sixty-eight ids: nine eight-digit at positions 0 to 8 and fifty-nine ten-digit. Its
     * 2130903556 to 2130903606 run leaves out both 2130903587 and 2130903598. Every id after
     * 2130903586 therefore sits one position earlier than a gapless count from 2130903556 would
     * give. 2130903587 appears in attrIds138.
     */
    public static final int[] attrIds80 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130903124,
            2130903125,
            2130903126,
            2130903178,
            2130903260,
            2130903261,
            2130903556,
            2130903557,
            2130903558,
            2130903559,
            2130903560,
            2130903561,
            2130903562,
            2130903563,
            2130903564,
            2130903565,
            2130903566,
            2130903567,
            2130903568,
            2130903569,
            2130903570,
            2130903571,
            2130903572,
            2130903573,
            2130903574,
            2130903575,
            2130903576,
            2130903577,
            2130903578,
            2130903579,
            2130903580,
            2130903581,
            2130903582,
            2130903583,
            2130903584,
            2130903585,
            2130903586,
            2130903588,
            2130903589,
            2130903590,
            2130903591,
            2130903592,
            2130903593,
            2130903594,
            2130903595,
            2130903596,
            2130903597,
            2130903599,
            2130903600,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903667,
            2130903671,
            2130903678,
            2130903682
    };
    /**
     * Nine ids: five eight-digit, then four ten-digit. 16843046 to 16843048 are consecutive at
     * positions 2 to 4.
     */
    public static final int[] attrIds81 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130903348,
            2130903350,
            2130903672,
            2130903833
    };
    /**
     * Four eight-digit ids. 16842996 and 16842997 are at positions 1 and 2 here and in attrIds80,
     * but at positions 3 and 4 in attrIds43 and attrIds46.
     */
    public static final int[] attrIds82 = {
            16842931,
            16842996,
            16842997,
            16843137
    };
    /**
     * Two ten-digit ids. 2130903504 at position 1 is the id that attrIds36 leaves out.
     */
    public static final int[] attrIds83 = {
            2130903500,
            2130903504
    };
    /**
     * Two consecutive eight-digit ids, 16843436 and 16843437.
     */
    public static final int[] attrIds84 = {
            16843436,
            16843437
    };
    /**
     * Five ids equal to attrIds117 with 2130904028 added at position 4, so positions 0 to 3 agree
     * between the two arrays.
     */
    public static final int[] attrIds85 = {
            16842930,
            16843256,
            2130903392,
            2130903393,
            2130904028
    };
    /**
     * Three ten-digit ids, with 2130903496 and 2130903497 adjacent at positions 1 and 2.
     */
    public static final int[] attrIds86 = {
            2130903210,
            2130903496,
            2130903497
    };
    /**
     * Four consecutive ids, 2130903111 to 2130903114, so position n holds 2130903111 plus n.
     */
    public static final int[] attrIds87 = {
            2130903111,
            2130903112,
            2130903113,
            2130903114
    };
    /**
     * Five consecutive ids, 2130903635 to 2130903639. For instance, position 3 holds 2130903638.
     */
    public static final int[] attrIds88 = {
            2130903635,
            2130903636,
            2130903637,
            2130903638,
            2130903639
    };
    /**
     * Single-id array holding 16843296, which attrIds145 lists at position 2.
     */
    public static final int[] attrIds89 = {
            16843296
    };
    /**
     * Twenty-one ids: six eight-digit at positions 0 to 5 and fifteen ten-digit at 6 to 20. The
     * consecutive values 16843191 to 16843194 sit at positions 1 to 4 here and also open
     * attrIds93, at positions 0 to 3.
     */
    public static final int[] attrIds90 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130903118,
            2130903119,
            2130903287,
            2130903375,
            2130903486,
            2130903488,
            2130903489,
            2130903490,
            2130903493,
            2130903494,
            2130903804,
            2130903823,
            2130903826,
            2130903872,
            2130903873
    };
    /**
     * Three ten-digit ids. The last two, 2130903821 and 2130903843, also end attrIds35.
     */
    public static final int[] attrIds91 = {
            2130903181,
            2130903821,
            2130903843
    };
    /**
     * Ten ids: 16843277 at position 0, then 2130903313 to 2130903316 consecutive at positions 1 to
     * 4, and 2130904051 to 2130904053 consecutive at positions 7 to 9.
     */
    public static final int[] attrIds92 = {
            16843277,
            2130903313,
            2130903314,
            2130903315,
            2130903316,
            2130903723,
            2130903794,
            2130904051,
            2130904052,
            2130904053
    };
    /**
     * Ten ids. It opens with the four eight-digit values found at positions 1 to 4 of attrIds90,
     * and its 2130903536 at position 9 also appears in attrIds27 and attrIds125.
     */
    public static final int[] attrIds93 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130903514,
            2130903523,
            2130903524,
            2130903531,
            2130903532,
            2130903536
    };
    /**
     * Twelve ids, with 16843237 at position 0 as the only eight-digit value. 2130903872 and
     * 2130903873 close it at positions 10 and 11, just as they close attrIds90 and attrIds148.
     */
    public static final int[] attrIds94 = {
            16843237,
            2130903173,
            2130903183,
            2130903185,
            2130903186,
            2130903187,
            2130903804,
            2130903823,
            2130903826,
            2130903866,
            2130903872,
            2130903873
    };
    /**
     * Two ids, 2130903168 and 2130904027. attrIds96 holds the same two in the same order as a
     * separate array.
     */
    public static final int[] attrIds95 = {
            2130903168,
            2130904027
    };
    /**
     * Same contents as attrIds95. 2130904027 at position 1 is also the sole entry of attrIds159.
     */
    public static final int[] attrIds96 = {
            2130903168,
            2130904027
    };
    /**
     * Two ids, 2130903823 at position 0 and 2130903826 at position 1. They recur as an adjacent
     * pair in many larger arrays, for example at positions 37 and 38 of attrIds34.
     */
    public static final int[] attrIds97 = {
            2130903823,
            2130903826
    };
    /**
     * Three ids that match attrIds99 at positions 1 and 2 and differ only at position 0, which
     * holds 16843958 here and 16842804 there.
     */
    public static final int[] attrIds98 = {
            16843958,
            16844159,
            2130903615
    };
    /**
     * Three ids. Its position 0 holds 16842804, the value that also opens attrIds18 and attrIds19.
     */
    public static final int[] attrIds99 = {
            16842804,
            16844159,
            2130903615
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds100 = {
            2130903216,
            2130903539
    };
    /**
     * Single-id array, so index 0 is its only valid position.
     */
    public static final int[] attrIds101 = {
            2130903717
    };
    /**
     * Six eight-digit ids, with 16843230 to 16843232 consecutive at positions 3 to 5.
     */
    public static final int[] attrIds102 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    /**
     * Twenty-three ids: thirteen eight-digit at positions 0 to 12 and ten ten-digit at 13 to 22.
     * It contains every id of attrIds102 except 16843232, so 16843233 comes straight after
     * 16843231 here.
     */
    public static final int[] attrIds103 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130903054,
            2130903072,
            2130903074,
            2130903089,
            2130903264,
            2130903493,
            2130903494,
            2130903726,
            2130903831,
            2130904002
    };
    /**
     * Nine ids: 16842926 at position 0, then 16843052 to 16843057 consecutive at positions 1 to 6.
     */
    public static final int[] attrIds104 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130903786,
            2130903874
    };
    /**
     * Six consecutive ids, 2130903683 to 2130903688, so position n holds 2130903683 plus n.
     */
    public static final int[] attrIds105 = {
            2130903683,
            2130903684,
            2130903685,
            2130903686,
            2130903687,
            2130903688
    };
    /**
     * Seven ids between 2130903689 and 2130903701, with gaps. The values left out are 2130903692
     * to 2130903694, 2130903697, 2130903698 and 2130903699; they make up attrIds107, attrIds110
     * and attrIds108.
     */
    public static final int[] attrIds106 = {
            2130903689,
            2130903690,
            2130903691,
            2130903695,
            2130903696,
            2130903700,
            2130903701
    };
    /**
     * Three consecutive ids, 2130903692 to 2130903694, all left out of attrIds106.
     */
    public static final int[] attrIds107 = {
            2130903692,
            2130903693,
            2130903694
    };
    /**
     * Two consecutive ids, 2130903698 and 2130903699.
     */
    public static final int[] attrIds108 = {
            2130903698,
            2130903699
    };
    /**
     * Two consecutive ids, 2130903702 and 2130903703, which lie just after the span of attrIds106.
     */
    public static final int[] attrIds109 = {
            2130903702,
            2130903703
    };
    /**
     * Single-id array holding 2130903697.
     */
    public static final int[] attrIds110 = {
            2130903697
    };
    /**
     * Single-id array holding 2130903691, which is at position 2 of attrIds106.
     */
    public static final int[] attrIds111 = {
            2130903691
    };
    /**
     * Six ten-digit ids. 2130903091 and 2130903355 at positions 0 and 1 are also among the
     * ten-digit ids of attrIds43 and attrIds46.
     */
    public static final int[] attrIds112 = {
            2130903091,
            2130903355,
            2130903706,
            2130903708,
            2130903752,
            2130904016
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds113 = {
            2130903728,
            2130903731
    };
    /**
     * Six ten-digit ids at positions 0 to 5. 2130903548 at position 2 also appears in attrIds44.
     */
    public static final int[] attrIds114 = {
            2130903094,
            2130903300,
            2130903548,
            2130903704,
            2130903707,
            2130903835
    };
    /**
     * Two ten-digit ids. 2130903549 at position 1 also appears in attrIds171.
     */
    public static final int[] attrIds115 = {
            2130903325,
            2130903549
    };
    /**
     * Three consecutive ids, 2130903931 to 2130903933.
     */
    public static final int[] attrIds116 = {
            2130903931,
            2130903932,
            2130903933
    };
    /**
     * Four ids that form the first four positions of attrIds85, so an index that is valid here
     * names the same id there.
     */
    public static final int[] attrIds117 = {
            16842930,
            16843256,
            2130903392,
            2130903393
    };
    /**
     * Nine ids: 16842960 at position 0, then eight ten-digit. 2130903765 to 2130903768 are
     * consecutive at positions 5 to 8.
     */
    public static final int[] attrIds118 = {
            16842960,
            2130903334,
            2130903391,
            2130903401,
            2130903546,
            2130903765,
            2130903766,
            2130903767,
            2130903768
    };
    /**
     * Four ids: two eight-digit at positions 0 and 1, then two ten-digit at 2 and 3.
     */
    public static final int[] attrIds119 = {
            16842755,
            16843245,
            2130903096,
            2130903724
    };
    /**
     * Four ids: 16844014 at position 0, 2130903040 at position 1, and two more ten-digit ids.
     */
    public static final int[] attrIds120 = {
            16844014,
            2130903040,
            2130903676,
            2130904025
    };
    /**
     * Single-id array, so index 0 is its only valid position.
     */
    public static final int[] attrIds121 = {
            2130903857
    };
    /**
     * Single-id array holding 2130903714.
     */
    public static final int[] attrIds122 = {
            2130903714
    };
    /**
     * Single-id array holding 2130903326.
     */
    public static final int[] attrIds123 = {
            2130903326
    };
    /**
     * Single-id array holding 2130903465.
     */
    public static final int[] attrIds124 = {
            2130903465
    };
    /**
     * Twenty-three ids: three eight-digit at positions 0 to 2 and twenty ten-digit at 3 to 22. The
     * pair 2130903823 and 2130903826 closes it at positions 21 and 22.
     */
    public static final int[] attrIds125 = {
            16842964,
            16842973,
            16843039,
            2130903375,
            2130903468,
            2130903513,
            2130903515,
            2130903517,
            2130903518,
            2130903519,
            2130903520,
            2130903523,
            2130903524,
            2130903525,
            2130903526,
            2130903527,
            2130903528,
            2130903529,
            2130903533,
            2130903536,
            2130903673,
            2130903823,
            2130903826
    };
    /**
     * Two eight-digit ids, 16842753 and 16842960.
     */
    public static final int[] attrIds126 = {
            16842753,
            16842960
    };
    /**
     * Single-id array holding 2130903964.
     */
    public static final int[] attrIds127 = {
            2130903964
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds128 = {
            2130903213,
            2130903929
    };
    /**
     * Twelve ten-digit ids. 2130903352 to 2130903354 are consecutive at positions 0 to 2, and
     * 2130904003 to 2130904005 at positions 9 to 11.
     */
    public static final int[] attrIds129 = {
            2130903352,
            2130903353,
            2130903354,
            2130903614,
            2130903663,
            2130903670,
            2130903712,
            2130903721,
            2130903732,
            2130904003,
            2130904004,
            2130904005
    };
    /**
     * Three ids: two eight-digit, then 2130903735 at position 2.
     */
    public static final int[] attrIds130 = {
            16843126,
            16843465,
            2130903735
    };
    /**
     * Single-id array holding 2130903863.
     */
    public static final int[] attrIds131 = {
            2130903863
    };
    /**
     * Thirty-six ids: sixteen eight-digit at positions 0 to 15 and twenty ten-digit at 16 to 35.
     * 16843240 to 16843246 are consecutive at positions 6 to 12.
     */
    public static final int[] attrIds132 = {
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130903084,
            2130903086,
            2130903329,
            2130903332,
            2130903380,
            2130903381,
            2130903460,
            2130903486,
            2130903491,
            2130903512,
            2130903537,
            2130903547,
            2130903733,
            2130903759,
            2130903818,
            2130903829,
            2130903842,
            2130903884,
            2130903985,
            2130904040
    };
    /**
     * Four ids. attrIds134 holds exactly the same four in the same order, as a separate array.
     */
    public static final int[] attrIds133 = {
            16842994,
            16843049,
            16843050,
            2130903085
    };
    /**
     * Same contents as attrIds133: 16842994 at position 0, 16843049 and 16843050 at 1 and 2, and
     * 2130903085 at 3.
     */
    public static final int[] attrIds134 = {
            16842994,
            16843049,
            16843050,
            2130903085
    };
    /**
     * Three ids: 16843239 at position 0, then two ten-digit.
     */
    public static final int[] attrIds135 = {
            16843239,
            2130903508,
            2130903734
    };
    /**
     * Four ids: 16843039 and 16843040 at positions 0 and 1, then 2130903667 and 2130903671, which
     * also appear near the end of attrIds80.
     */
    public static final int[] attrIds136 = {
            16843039,
            16843040,
            2130903667,
            2130903671
    };
    /**
     * Sixteen ten-digit ids. 2130903774 to 2130903782 are consecutive at positions 4 to 12.
     */
    public static final int[] attrIds137 = {
            2130903179,
            2130903339,
            2130903369,
            2130903373,
            2130903774,
            2130903775,
            2130903776,
            2130903777,
            2130903778,
            2130903779,
            2130903780,
            2130903781,
            2130903782,
            2130903816,
            2130903889,
            2130903890
    };
    /**
     * Five ids. 2130903587 at position 2 is the id that attrIds80 leaves out of its long run.
     */
    public static final int[] attrIds138 = {
            16842972,
            16843551,
            2130903587,
            2130903707,
            2130904032
    };
    /**
     * Single-id array holding 2130903658, which is also at position 1 of attrIds38.
     */
    public static final int[] attrIds139 = {
            2130903658
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds140 = {
            2130903680,
            2130904029
    };
    /**
     * Two ten-digit ids, at positions 0 and 1.
     */
    public static final int[] attrIds141 = {
            2130903737,
            2130903743
    };
    /**
     * Twelve ids, three of them eight-digit. 2130903421 to 2130903425 are consecutive at positions
     * 3 to 7.
     */
    public static final int[] attrIds142 = {
            16842948,
            16842987,
            16842993,
            2130903421,
            2130903422,
            2130903423,
            2130903424,
            2130903425,
            2130903550,
            2130903803,
            2130903849,
            2130903855
    };
    /**
     * Single-id array holding 2130903509.
     */
    public static final int[] attrIds143 = {
            2130903509
    };
    /**
     * Single-id array holding 2130903134.
     */
    public static final int[] attrIds144 = {
            2130903134
    };
    /**
     * Seventeen ids, with four eight-digit at positions 0 to 3. The adjacent pairs 2130903790 and
     * 2130903791 sit at positions 10 and 11, and 2130903812 and 2130903813 at 12 and 13.
     */
    public static final int[] attrIds145 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130903218,
            2130903256,
            2130903327,
            2130903464,
            2130903495,
            2130903547,
            2130903790,
            2130903791,
            2130903812,
            2130903813,
            2130903875,
            2130903883,
            2130904033
    };
    /**
     * Seven ids: two eight-digit at positions 0 and 1, then five ten-digit at 2 to 6.
     */
    public static final int[] attrIds146 = {
            16842994,
            16843062,
            2130903079,
            2130903677,
            2130903815,
            2130903836,
            2130904024
    };
    /**
     * Ten ten-digit ids from 2130903282 to 2130903292 with 2130903287 left out, so position 5
     * holds 2130903288. The missing id appears in attrIds90.
     */
    public static final int[] attrIds147 = {
            2130903282,
            2130903283,
            2130903284,
            2130903285,
            2130903286,
            2130903288,
            2130903289,
            2130903290,
            2130903291,
            2130903292
    };
    /**
     * Eleven ten-digit ids. 2130903271 to 2130903277 are consecutive at positions 0 to 6;
     * attrIds32 lists the same run with two values missing.
     */
    public static final int[] attrIds148 = {
            2130903271,
            2130903272,
            2130903273,
            2130903274,
            2130903275,
            2130903276,
            2130903277,
            2130903823,
            2130903826,
            2130903872,
            2130903873
    };
    /**
     * Three ten-digit ids, at positions 0 to 2.
     */
    public static final int[] attrIds149 = {
            2130903165,
            2130903251,
            2130903808
    };
    /**
     * Twenty-two ids, with five eight-digit at positions 0 to 4. 2130903968 to 2130903972 are
     * consecutive at positions 9 to 13, and 2130904007 to 2130904009 at positions 18 to 20.
     */
    public static final int[] attrIds150 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130903466,
            2130903467,
            2130903542,
            2130903543,
            2130903968,
            2130903969,
            2130903970,
            2130903971,
            2130903972,
            2130903976,
            2130903977,
            2130903978,
            2130903982,
            2130904007,
            2130904008,
            2130904009,
            2130904011
    };
    /**
     * Three consecutive ids, 2130903846 to 2130903848.
     */
    public static final int[] attrIds151 = {
            2130903846,
            2130903847,
            2130903848
    };
    /**
     * Eight ids: 16843039 at position 0, with 2130903118 and 2130903119 at positions 4 and 5.
     */
    public static final int[] attrIds152 = {
            16843039,
            2130903073,
            2130903092,
            2130903115,
            2130903118,
            2130903119,
            2130903375,
            2130903664
    };
    /**
     * Five ids: four eight-digit, then 2130903771 at position 4. That id is also listed in
     * attrIds1 and attrIds168.
     */
    public static final int[] attrIds153 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130903771
    };
    /**
     * Two ids. 2130903262 at position 1 is at position 0 of attrIds172.
     */
    public static final int[] attrIds154 = {
            16842960,
            2130903262
    };
    /**
     * Six eight-digit ids, element for element the same as attrIds10.
     */
    public static final int[] attrIds155 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * Single-id array holding 16843161, which also appears in attrIds11 and attrIds12.
     */
    public static final int[] attrIds156 = {
            16843161
    };
    /**
     * Single-id array holding 2130903328.
     */
    public static final int[] attrIds157 = {
            2130903328
    };
    /**
     * Fourteen ids, with three eight-digit at positions 0 to 2. 2130903973 to 2130903975 are
     * consecutive at positions 8 to 10.
     */
    public static final int[] attrIds158 = {
            16843044,
            16843045,
            16843074,
            2130903837,
            2130903853,
            2130903887,
            2130903888,
            2130903892,
            2130903973,
            2130903974,
            2130903975,
            2130904006,
            2130904013,
            2130904014
    };
    /**
     * Single-id array holding 2130904027, the id that ends attrIds95 and attrIds96.
     */
    public static final int[] attrIds159 = {
            2130904027
    };
    /**
     * Ten ids. attrIds161 holds the same ten in the same order, and six of them make up all of
     * attrIds33.
     */
    public static final int[] attrIds160 = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130903343,
            2130903885,
            2130903886,
            2130903893,
            2130903894
    };
    /**
     * Same ten ids as attrIds160. 2130903893 and 2130903894 close it at positions 8 and 9.
     */
    public static final int[] attrIds161 = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130903343,
            2130903885,
            2130903886,
            2130903893,
            2130903894
    };
    /**
     * Three eight-digit ids, at positions 0 to 2.
     */
    public static final int[] attrIds162 = {
            16842754,
            16842994,
            16843087
    };
    /**
     * Twenty-six ten-digit ids from 2130903895 to 2130903928. It skips every id held by attrIds24
     * and also 2130903924. Runs such as 2130903899 to 2130903908, at positions 2 to 11, are
     * consecutive.
     */
    public static final int[] attrIds163 = {
            2130903895,
            2130903897,
            2130903899,
            2130903900,
            2130903901,
            2130903902,
            2130903903,
            2130903904,
            2130903905,
            2130903906,
            2130903907,
            2130903908,
            2130903911,
            2130903912,
            2130903913,
            2130903914,
            2130903915,
            2130903916,
            2130903917,
            2130903918,
            2130903919,
            2130903920,
            2130903923,
            2130903925,
            2130903927,
            2130903928
    };
    /**
     * Sixteen ids: twelve eight-digit at positions 0 to 11 and four ten-digit at 12 to 15. All
     * four ten-digit ids also appear in attrIds19.
     */
    public static final int[] attrIds164 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130903448,
            2130903457,
            2130903934,
            2130903962
    };
    /**
     * Single-id array holding 2130903960.
     */
    public static final int[] attrIds165 = {
            2130903960
    };
    /**
     * Sixty-three ids: three eight-digit at positions 0 to 2 and sixty ten-digit after them.
     * 2130903144 to 2130903154 are consecutive at positions 3 to 13.
     */
    public static final int[] attrIds166 = {
            16842766,
            16842906,
            16843088,
            2130903144,
            2130903145,
            2130903146,
            2130903147,
            2130903148,
            2130903149,
            2130903150,
            2130903151,
            2130903152,
            2130903153,
            2130903154,
            2130903293,
            2130903294,
            2130903295,
            2130903296,
            2130903297,
            2130903298,
            2130903382,
            2130903383,
            2130903384,
            2130903385,
            2130903386,
            2130903387,
            2130903394,
            2130903395,
            2130903396,
            2130903397,
            2130903398,
            2130903399,
            2130903400,
            2130903404,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903478,
            2130903479,
            2130903480,
            2130903481,
            2130903747,
            2130903748,
            2130903749,
            2130903750,
            2130903751,
            2130903761,
            2130903762,
            2130903763,
            2130903783,
            2130903784,
            2130903785,
            2130903823,
            2130903826,
            2130903858,
            2130903859,
            2130903860,
            2130903861,
            2130903862,
            2130903880,
            2130903881,
            2130903882
    };
    /**
     * Three ids: 16842804 at position 0, with 2130903388 and 2130903389 adjacent at positions 1
     * and 2.
     */
    public static final int[] attrIds167 = {
            16842804,
            2130903388,
            2130903389
    };
    /**
     * Thirty ids: two eight-digit, then twenty-eight ten-digit. It shares the run 2130903265 to
     * 2130903270 with attrIds1, at positions 5 to 10 here and 3 to 8 there.
     */
    public static final int[] attrIds168 = {
            16842927,
            16843072,
            2130903162,
            2130903226,
            2130903227,
            2130903265,
            2130903266,
            2130903267,
            2130903268,
            2130903269,
            2130903270,
            2130903633,
            2130903634,
            2130903665,
            2130903673,
            2130903715,
            2130903716,
            2130903771,
            2130903876,
            2130903877,
            2130903878,
            2130903985,
            2130903987,
            2130903988,
            2130903989,
            2130903990,
            2130903991,
            2130903992,
            2130903993,
            2130903994
    };
    /**
     * Seven ids: six eight-digit at positions 0 to 5 and 2130903118 at position 6.
     */
    public static final int[] attrIds169 = {
            16842804,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130903118
    };
    /**
     * Eleven eight-digit ids at positions 0 to 10, matching positions 1 to 11 of attrIds72.
     */
    public static final int[] attrIds170 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840
    };
    /**
     * Eleven ids: 16842960 at position 0, then ten ten-digit ids, including 2130904015 and
     * 2130904017.
     */
    public static final int[] attrIds171 = {
            16842960,
            2130903108,
            2130903258,
            2130903259,
            2130903370,
            2130903549,
            2130903705,
            2130903752,
            2130903856,
            2130904015,
            2130904017
    };
    /**
     * Five ten-digit ids. 2130903799 to 2130903802 are consecutive at positions 1 to 4.
     */
    public static final int[] attrIds172 = {
            2130903262,
            2130903799,
            2130903800,
            2130903801,
            2130903802
    };
    /**
     * Five ids: two eight-digit, then three ten-digit.
     */
    public static final int[] attrIds173 = {
            16842752,
            16842970,
            2130903739,
            2130903742,
            2130903965
    };
    /**
     * Three ids. 2130903118 and 2130903119 sit at positions 1 and 2, the same positions they hold
     * in attrIds58.
     */
    public static final int[] attrIds174 = {
            16842964,
            2130903118,
            2130903119
    };
    /**
     * Single-id array holding 16842948, which is at position 0 of attrIds43, attrIds44, attrIds46,
     * attrIds80 and attrIds142.
     */
    public static final int[] attrIds175 = {
            16842948
    };
    /**
     * Single-id array holding 2130903231.
     */
    public static final int[] attrIds176 = {
            2130903231
    };
    /**
     * Three eight-digit ids, with 16842994 and 16842995 adjacent at positions 1 and 2.
     */
    public static final int[] attrIds177 = {
            16842960,
            16842994,
            16842995
    };
}
