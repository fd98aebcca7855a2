/*
 * Holds two kinds of public static data: int index fields and int arrays of attribute ids, with no
 * methods or logic. The static initializer assigns every field in declaration order the first time
 * the class is initialized, and callers then read the values by field name. An index field stands
 * for a position, and it only has a meaning against the one array it is used with, because the
 * same id sits at different positions in different arrays. None of the fields is final, so each
 * read fetches the current value, and any code can reassign a field or overwrite an array element
 * for every other reader.
 */
package app.resource.ids;

/** Attribute index constants and styleable attribute-id arrays. */
public abstract class ResourceIds {
   /**
    * Each index here is a zero-based position, so it is usable only against an array longer than
    * its value. A value of 19 needs at least 20 entries, and a read at a larger position throws
    * ArrayIndexOutOfBoundsException rather than returning a default.
    */
   public static int ID_A0 = 19;
   /**
    * These fields are not final, so none is a constant expression. None can serve as a switch case
    * label or in another constant context, and the compiler cannot fold the value into calling
    * code. Each use reads the field when the code runs.
    */
   public static int ID_A2 = 2;
   /**
    * ID_A3 is 0, the same value as ID_B1, ID_B4, ID_F1 and many fields further down. Once read,
    * equal values can't be told apart, so only the code that pairs an index with an array decides
    * which position a zero names.
    */
   public static int ID_A3 = 0;
   public static int ID_A5 = 18;
   public static int ID_A7 = 15;
   /**
    * ID_A8 and ID_B8 through ID_E8 (69 to 73) are the largest indices here. An index of 73 needs
    * an array of at least 74 entries, which rules out every short array below, such as the
    * single-entry STYLEABLE_b.
    */
   public static int ID_A8 = 69;
   public static int ID_B0 = 20;
   public static int ID_B1 = 0;
   public static int ID_B3 = 1;
   public static int ID_B4 = 0;
   public static int ID_B5 = 19;
   public static int ID_B6 = 0;
   public static int ID_B7 = 16;
   public static int ID_B8 = 70;
   public static int ID_C0 = 21;
   public static int ID_C1 = 1;
   public static int ID_C3 = 2;
   public static int ID_C4 = 1;
   public static int ID_C5 = 20;
   public static int ID_C6 = 1;
   public static int ID_C7 = 17;
   public static int ID_C8 = 71;
   /**
    * The suffix-0 fields from ID_h0 = 0 up through ID_z0 = 18, ID_A0 = 19, ID_B0 = 20 and ID_C0 =
    * 21 rise by one per field. ID_D0 then jumps to 23, so position 22 has no named field in that
    * sequence.
    */
   public static int ID_D0 = 23;
   public static int ID_D1 = 2;
   public static int ID_D3 = 3;
   public static int ID_D5 = 21;
   public static int ID_D6 = 2;
   public static int ID_D7 = 18;
   public static int ID_D8 = 72;
   public static int ID_E5 = 22;
   public static int ID_E6 = 3;
   public static int ID_E7 = 19;
   public static int ID_E8 = 73;
   public static int ID_F1 = 0;
   public static int ID_F3 = 1;
   public static int ID_F4 = 0;
   public static int ID_F5 = 23;
   public static int ID_F6 = 4;
   public static int ID_F7 = 20;
   public static int ID_G1 = 1;
   public static int ID_G3 = 2;
   public static int ID_G4 = 1;
   public static int ID_G5 = 24;
   public static int ID_G6 = 5;
   public static int ID_G7 = 21;
   public static int ID_G8 = 0;
   /**
    * The fields with a one-letter suffix don't form one unbroken sequence. ID_H through ID_M hold
    * 1, 2, 4, 6, 7, 8, skipping 3 and 5, while ID_O through ID_Z start again at 0 and count up to
    * 11.
    */
   public static int ID_H = 1;
   public static int ID_H0 = 3;
   public static int ID_H2 = 3;
   public static int ID_H3 = 3;
   public static int ID_H4 = 2;
   public static int ID_H5 = 25;
   public static int ID_H6 = 6;
   public static int ID_H7 = 22;
   public static int ID_H8 = 1;
   public static int ID_I = 2;
   public static int ID_I1 = 0;
   public static int ID_I2 = 4;
   public static int ID_I3 = 4;
   public static int ID_I5 = 26;
   public static int ID_I6 = 7;
   public static int ID_I7 = 23;
   public static int ID_I8 = 2;
   public static int ID_J = 4;
   public static int ID_J1 = 1;
   public static int ID_J2 = 5;
   public static int ID_J3 = 5;
   public static int ID_J4 = 0;
   public static int ID_J5 = 27;
   public static int ID_J6 = 8;
   public static int ID_J7 = 24;
   public static int ID_K = 6;
   public static int ID_K0 = 0;
   public static int ID_K1 = 2;
   public static int ID_K3 = 7;
   public static int ID_K4 = 1;
   public static int ID_K5 = 28;
   public static int ID_K6 = 9;
   public static int ID_K7 = 25;
   public static int ID_L = 7;
   public static int ID_L0 = 1;
   public static int ID_L3 = 8;
   public static int ID_L4 = 2;
   /**
    * From ID_j5 = 1 through ID_K5 = 28 the values rise by one per field. ID_L5 then jumps to 31,
    * and ID_M5 through ID_P5 go on at 32 to 35, which leaves 29 and 30 with no name.
    */
   public static int ID_L5 = 31;
   public static int ID_L7 = 26;
   public static int ID_M = 8;
   public static int ID_M0 = 2;
   public static int ID_M3 = 9;
   public static int ID_M5 = 32;
   public static int ID_M7 = 27;
   public static int ID_N0 = 3;
   public static int ID_N3 = 10;
   public static int ID_N4 = 0;
   public static int ID_N5 = 33;
   public static int ID_N7 = 28;
   /**
    * ID_O begins a second sequence at 0 while ID_H through ID_M already hold 1 to 8. Alphabetical
    * order of the names doesn't follow the order of the values, so an index must be looked up by
    * its exact name.
    */
   public static int ID_O = 0;
   public static int ID_O0 = 4;
   public static int ID_O4 = 1;
   public static int ID_O5 = 34;
   public static int ID_O7 = 29;
   public static int ID_P = 1;
   public static int ID_P0 = 5;
   public static int ID_P3 = 0;
   public static int ID_P4 = 2;
   public static int ID_P5 = 35;
   public static int ID_P7 = 30;
   public static int ID_Q = 2;
   public static int ID_Q0 = 6;
   public static int ID_Q3 = 1;
   public static int ID_Q7 = 31;
   public static int ID_R = 3;
   public static int ID_R0 = 7;
   public static int ID_R3 = 2;
   public static int ID_R4 = 0;
   public static int ID_R7 = 32;
   public static int ID_S = 4;
   public static int ID_S0 = 8;
   public static int ID_S3 = 3;
   public static int ID_S4 = 1;
   public static int ID_S7 = 33;
   public static int ID_T = 5;
   public static int ID_T0 = 9;
   public static int ID_T3 = 4;
   public static int ID_T4 = 2;
   public static int ID_T7 = 34;
   public static int ID_U = 6;
   public static int ID_U0 = 10;
   public static int ID_U3 = 5;
   public static int ID_U4 = 3;
   public static int ID_U7 = 35;
   public static int ID_V = 7;
   public static int ID_V0 = 11;
   public static int ID_V3 = 6;
   public static int ID_V4 = 4;
   public static int ID_V6 = 0;
   public static int ID_V7 = 36;
   public static int ID_W = 8;
   public static int ID_W0 = 12;
   public static int ID_W3 = 7;
   /**
    * ID_W5 is 0 and shares that value with the many other zero-valued fields. It sits apart from
    * the suffix-5 sequence that begins at ID_j5 = 1.
    */
   public static int ID_W5 = 0;
   public static int ID_W6 = 1;
   public static int ID_W7 = 37;
   public static int ID_X = 9;
   public static int ID_X0 = 13;
   /**
    * ID_X2, ID_Y2 and ID_Z2 count 0 to 2, and ID_a2 and ID_b2 start again at 0 and 1 right after.
    * A field that follows another alphabetically does not imply the next index.
    */
   public static int ID_X2 = 0;
   public static int ID_X3 = 8;
   public static int ID_X6 = 2;
   public static int ID_X7 = 38;
   public static int ID_Y = 10;
   public static int ID_Y0 = 14;
   public static int ID_Y2 = 1;
   public static int ID_Y3 = 9;
   public static int ID_Y6 = 3;
   public static int ID_Y7 = 39;
   public static int ID_Z = 11;
   public static int ID_Z0 = 15;
   public static int ID_Z2 = 2;
   public static int ID_Z6 = 4;
   public static int ID_Z7 = 40;
   /**
    * ID_a0 through ID_e0 hold 12 to 16 and so repeat values already held by ID_W0 through ID_Z0
    * (12 to 15) and by ID_t0 through ID_x0. The same number stands for a position in more than one
    * context.
    */
   public static int ID_a0 = 12;
   public static int ID_a1 = 16;
   public static int ID_a2 = 0;
   public static int ID_a3 = 3;
   public static int ID_a4 = 0;
   public static int ID_a7 = 5;
   public static int ID_a8 = 41;
   public static int ID_b0 = 13;
   public static int ID_b1 = 17;
   public static int ID_b2 = 1;
   public static int ID_b3 = 4;
   public static int ID_b4 = 1;
   public static int ID_b6 = 0;
   public static int ID_b7 = 6;
   public static int ID_b8 = 42;
   public static int ID_c0 = 14;
   public static int ID_c1 = 18;
   public static int ID_c3 = 5;
   public static int ID_c4 = 2;
   public static int ID_c7 = 7;
   public static int ID_c8 = 43;
   public static int ID_d0 = 15;
   public static int ID_d1 = 19;
   public static int ID_d2 = 0;
   public static int ID_d3 = 6;
   public static int ID_d4 = 3;
   public static int ID_d6 = 0;
   public static int ID_d7 = 8;
   public static int ID_d8 = 44;
   public static int ID_e0 = 16;
   public static int ID_e1 = 20;
   public static int ID_e2 = 1;
   public static int ID_e4 = 4;
   public static int ID_e7 = 9;
   public static int ID_e8 = 45;
   public static int ID_f1 = 21;
   public static int ID_f2 = 2;
   public static int ID_f3 = 0;
   public static int ID_f4 = 5;
   public static int ID_f7 = 10;
   public static int ID_f8 = 46;
   public static int ID_g1 = 22;
   public static int ID_g2 = 3;
   public static int ID_g3 = 1;
   public static int ID_g4 = 6;
   /**
    * ID_a7 through ID_f7 hold 5 to 10, then ID_g7 jumps to 12 and ID_h7 to 14. Positions 11 and 13
    * have no field in this sequence.
    */
   public static int ID_g7 = 12;
   public static int ID_g8 = 47;
   public static int ID_h0 = 0;
   public static int ID_h1 = 23;
   public static int ID_h2 = 4;
   public static int ID_h3 = 2;
   public static int ID_h4 = 7;
   public static int ID_h6 = 0;
   public static int ID_h7 = 14;
   public static int ID_h8 = 48;
   public static int ID_i0 = 1;
   public static int ID_i1 = 24;
   public static int ID_i2 = 5;
   public static int ID_i3 = 3;
   /**
    * ID_a4 through ID_h4 rise from 0 to 7, and ID_i4 and ID_j4 then jump to 11 and 12, leaving 8,
    * 9 and 10 unnamed. An array indexed by ID_j4 needs at least 13 entries.
    */
   public static int ID_i4 = 11;
   public static int ID_i6 = 1;
   public static int ID_i8 = 49;
   public static int ID_j0 = 2;
   public static int ID_j1 = 25;
   public static int ID_j2 = 6;
   public static int ID_j3 = 4;
   public static int ID_j4 = 12;
   public static int ID_j5 = 1;
   public static int ID_j6 = 2;
   public static int ID_j7 = 0;
   public static int ID_j8 = 50;
   public static int ID_k0 = 3;
   public static int ID_k1 = 26;
   public static int ID_k2 = 7;
   public static int ID_k3 = 5;
   public static int ID_k5 = 2;
   public static int ID_k6 = 3;
   public static int ID_k8 = 51;
   public static int ID_l = 0;
   public static int ID_l0 = 4;
   public static int ID_l1 = 27;
   public static int ID_l2 = 8;
   public static int ID_l3 = 6;
   public static int ID_l4 = 0;
   public static int ID_l5 = 3;
   public static int ID_l6 = 4;
   /**
    * ID_l7 through ID_z7 run 0 to 14 with no gap, and ID_A7 through ID_Z7 carry on from 15 to 40.
    * Together these 41 fields cover every position from 0 to 40.
    */
   public static int ID_l7 = 0;
   public static int ID_l8 = 52;
   public static int ID_m = 1;
   public static int ID_m0 = 5;
   public static int ID_m1 = 28;
   public static int ID_m2 = 9;
   public static int ID_m3 = 7;
   public static int ID_m4 = 1;
   public static int ID_m5 = 4;
   public static int ID_m6 = 5;
   public static int ID_m7 = 1;
   public static int ID_m8 = 53;
   public static int ID_n = 2;
   public static int ID_n0 = 6;
   public static int ID_n1 = 29;
   public static int ID_n2 = 10;
   public static int ID_n3 = 8;
   public static int ID_n4 = 2;
   public static int ID_n5 = 5;
   public static int ID_n6 = 6;
   public static int ID_n7 = 2;
   public static int ID_n8 = 54;
   public static int ID_o = 3;
   public static int ID_o0 = 7;
   public static int ID_o1 = 30;
   public static int ID_o2 = 11;
   public static int ID_o3 = 9;
   public static int ID_o4 = 3;
   public static int ID_o5 = 6;
   public static int ID_o6 = 7;
   public static int ID_o7 = 3;
   public static int ID_o8 = 55;
   public static int ID_p = 4;
   public static int ID_p0 = 8;
   public static int ID_p1 = 31;
   public static int ID_p2 = 12;
   public static int ID_p3 = 10;
   public static int ID_p4 = 4;
   public static int ID_p5 = 7;
   public static int ID_p6 = 8;
   public static int ID_p7 = 4;
   public static int ID_p8 = 56;
   public static int ID_q = 5;
   public static int ID_q0 = 9;
   public static int ID_q1 = 32;
   /**
    * ID_d2 through ID_p2 count from 0 to 12, ID_q2 jumps to 15 and ID_r2 to 16. Positions 13 and
    * 14 are skipped.
    */
   public static int ID_q2 = 15;
   public static int ID_q3 = 11;
   /**
    * ID_l4 through ID_p4 hold 0 to 4, ID_q4 skips 5 to land on 6, and ID_r4 through ID_u4 go on at
    * 7 to 10.
    */
   public static int ID_q4 = 6;
   public static int ID_q5 = 8;
   public static int ID_q6 = 9;
   public static int ID_q7 = 5;
   public static int ID_q8 = 57;
   public static int ID_r = 6;
   public static int ID_r0 = 10;
   public static int ID_r1 = 33;
   public static int ID_r2 = 16;
   public static int ID_r3 = 12;
   public static int ID_r4 = 7;
   public static int ID_r5 = 9;
   public static int ID_r7 = 6;
   public static int ID_r8 = 58;
   public static int ID_s = 7;
   public static int ID_s0 = 11;
   public static int ID_s1 = 34;
   public static int ID_s3 = 13;
   public static int ID_s4 = 8;
   public static int ID_s5 = 10;
   public static int ID_s7 = 7;
   public static int ID_s8 = 59;
   public static int ID_t = 8;
   public static int ID_t0 = 12;
   public static int ID_t1 = 35;
   public static int ID_t2 = 0;
   public static int ID_t3 = 14;
   public static int ID_t4 = 9;
   public static int ID_t5 = 11;
   public static int ID_t6 = 2;
   public static int ID_t7 = 8;
   public static int ID_t8 = 60;
   public static int ID_u0 = 13;
   public static int ID_u1 = 36;
   public static int ID_u3 = 15;
   public static int ID_u4 = 10;
   public static int ID_u5 = 12;
   public static int ID_u6 = 3;
   public static int ID_u7 = 9;
   public static int ID_u8 = 61;
   public static int ID_v0 = 14;
   public static int ID_v1 = 37;
   public static int ID_v3 = 16;
   public static int ID_v5 = 13;
   public static int ID_v6 = 4;
   public static int ID_v7 = 10;
   /**
    * ID_a8 through ID_u8 rise from 41 to 61, ID_v8 jumps to 64, and ID_w8 through ID_z8 then ID_A8
    * through ID_E8 go on from 65 to 73. Positions 62 and 63 have no name.
    */
   public static int ID_v8 = 64;
   public static int ID_w = 0;
   public static int ID_w0 = 15;
   /**
    * ID_a1 through ID_v1 run from 16 to 37, and ID_w1 jumps to 39, so 38 is skipped before ID_x1 =
    * 40 and ID_y1 = 41.
    */
   public static int ID_w1 = 39;
   /**
    * ID_f3 through ID_v3 count from 0 to 16, and ID_w3 then jumps to 19. Positions 17 and 18 are
    * skipped before ID_x3 = 20 and ID_y3 = 21.
    */
   public static int ID_w3 = 19;
   public static int ID_w5 = 14;
   public static int ID_w6 = 5;
   public static int ID_w7 = 11;
   public static int ID_w8 = 65;
   public static int ID_x = 1;
   public static int ID_x0 = 16;
   public static int ID_x1 = 40;
   public static int ID_x3 = 20;
   public static int ID_x5 = 15;
   public static int ID_x6 = 6;
   public static int ID_x7 = 12;
   public static int ID_x8 = 66;
   public static int ID_y = 2;
   public static int ID_y0 = 17;
   public static int ID_y1 = 41;
   public static int ID_y2 = 0;
   public static int ID_y3 = 21;
   /**
    * ID_y4 and ID_z4 start again at 0 and 1, just after ID_u4 = 10, which shows once more that
    * values restart within a single suffix.
    */
   public static int ID_y4 = 0;
   public static int ID_y5 = 16;
   public static int ID_y7 = 13;
   public static int ID_y8 = 67;
   public static int ID_z0 = 18;
   public static int ID_z2 = 1;
   public static int ID_z4 = 1;
   public static int ID_z5 = 17;
   public static int ID_z7 = 14;
   public static int ID_z8 = 68;
   /**
    * Ids are stored by position, and the same id can sit at a different position in another array.
    * 2130969163 is at index 13 here but at index 3 in STYLEABLE_e, so an index read against the
    * wrong array returns a different id without any error. Both arrays list their values in
    * ascending order.
    */
   public static int[] STYLEABLE_a = new int[] {2130968660, 2130968667, 2130968668, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968966, 2130968994, 2130968995, 2130969038, 2130969163, 2130969171, 2130969177, 2130969178, 2130969182, 2130969202, 2130969226, 2130969357, 2130969491, 2130969546, 2130969565, 2130969566, 2130969700, 2130969704, 2130969844, 2130969858};
   /**
    * With one entry, only index 0 is valid here. The same id, 16842931, is also the first entry of
    * STYLEABLE_U1, STYLEABLE_R2 and STYLEABLE_i5.
    */
   public static int[] STYLEABLE_b = new int[] {16842931};
   public static int[] STYLEABLE_c = new int[] {16843071};
   /**
    * This array has length 0, so a loop over it runs zero times and any index, even 0, throws.
    * Each new int[0] creates its own object, so STYLEABLE_d and STYLEABLE_z are equal in content
    * but STYLEABLE_d == STYLEABLE_z is false.
    */
   public static int[] STYLEABLE_d = new int[0];
   /**
    * Positions 0 and 1 hold the same ids as positions 0 and 1 of STYLEABLE_a, but the arrays then
    * diverge: 2130968835 at index 2 here does not occur in STYLEABLE_a at all.
    */
   public static int[] STYLEABLE_e = new int[] {2130968660, 2130968667, 2130968835, 2130969163, 2130969704, 2130969858};
   public static int[] STYLEABLE_f = new int[] {2130969069, 2130969208};
   public static int[] STYLEABLE_g = new int[] {16842994, 2130968735, 2130968738, 2130969345, 2130969346, 2130969487, 2130969638, 2130969646};
   /**
    * STYLEABLE_N6 holds these same six ids in the same order, yet it is a separate array object.
    * Arrays.equals compares them as equal, == compares them as different, and writing an element
    * of one leaves the other unchanged.
    */
   public static int[] STYLEABLE_h = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static int[] STYLEABLE_i = new int[] {16842960, 16843161};
   public static int[] STYLEABLE_j = new int[] {16843161, 16843849, 16843850, 16843851};
   /**
    * All the smaller ids come before the larger ones, so the order is ascending across both
    * ranges: 16844096 at index 2 is followed by 2130969038 at index 3.
    */
   public static int[] STYLEABLE_k = new int[] {16842964, 16843919, 16844096, 2130969038, 2130969070, 2130969334, 2130969335, 2130969336, 2130969689};
   public static int[] STYLEABLE_u = new int[] {2130969680, 2130969681, 2130969685, 2130969686};
   public static int[] STYLEABLE_v = new int[] {2130969330, 2130969331, 2130969332};
   /**
    * A second zero-length array, distinct from STYLEABLE_d. Reading its length gives 0, and code
    * that walks it does nothing.
    */
   public static int[] STYLEABLE_z = new int[0];
   public static int[] STYLEABLE_A = new int[] {16843033, 2130969669, 2130969841, 2130969842};
   public static int[] STYLEABLE_B = new int[] {16843074, 2130969835, 2130969836, 2130969837};
   public static int[] STYLEABLE_C = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * 16842804 at index 0 is also the first entry of STYLEABLE_C, STYLEABLE_J0, STYLEABLE_I4,
    * STYLEABLE_e6, STYLEABLE_f6, STYLEABLE_F8 and STYLEABLE_K8. Position 0 alone does not tell
    * these arrays apart.
    */
   public static int[] STYLEABLE_D = new int[] {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969016, 2130969017, 2130969018, 2130969019, 2130969021, 2130969022, 2130969023, 2130969024, 2130969042, 2130969104, 2130969140, 2130969149, 2130969255, 2130969338, 2130969753, 2130969808};
   /**
    * With more than a hundred entries, this array is long enough for every index field above, even
    * 73. Its values ascend, with gaps such as 2130968591 missing between 2130968590 and
    * 2130968592.
    */
   public static int[] STYLEABLE_E = new int[] {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968651, 2130968708, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740, 2130968741, 2130968781, 2130968792, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968880, 2130968882, 2130968904, 2130968935, 2130968985, 2130968990, 2130968991, 2130968997, 2130969002, 2130969029, 2130969030, 2130969034, 2130969035, 2130969037, 2130969177, 2130969196, 2130969341, 2130969342, 2130969343, 2130969344, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969521, 2130969522, 2130969523, 2130969545, 2130969547, 2130969574, 2130969576, 2130969577, 2130969578, 2130969603, 2130969608, 2130969610, 2130969611, 2130969657, 2130969658, 2130969716, 2130969776, 2130969778, 2130969779, 2130969780, 2130969782, 2130969783, 2130969784, 2130969785, 2130969796, 2130969797, 2130969861, 2130969862, 2130969864, 2130969865, 2130969912, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936};
   public static int[] STYLEABLE_F = new int[] {2130968649, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130969179, 2130969180, 2130969254, 2130969417, 2130969421, 2130969498, 2130969500, 2130969910, 2130969911};
   public static int[] STYLEABLE_G = new int[] {16843065, 2130969168, 2130969203, 2130969431, 2130969630, 2130969632, 2130969873, 2130969876, 2130969881};
   public static int[] STYLEABLE_N = new int[] {2130968621, 2130968669, 2130969038, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969172, 2130969426, 2130969490, 2130969513, 2130969515, 2130969516, 2130969588};
   public static int[] STYLEABLE_f0 = new int[] {16843072, 2130968910, 2130969220, 2130969616, 2130969624};
   /**
    * The pair 2130969616, 2130969624 appears near the end of this array, as it does in
    * STYLEABLE_f0, STYLEABLE_J0, STYLEABLE_c2, STYLEABLE_h5 and others. STYLEABLE_A4 holds just
    * that pair at positions 0 and 1.
    */
   public static int[] STYLEABLE_g0 = new int[] {16843039, 16843040, 16843840, 2130968669, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969157, 2130969364, 2130969365, 2130969366, 2130969513, 2130969515, 2130969516, 2130969520, 2130969616, 2130969624, 2130969629};
   public static int[] STYLEABLE_E0 = new int[] {2130968630};
   public static int[] STYLEABLE_F0 = new int[] {2130969573, 2130969627};
   public static int[] STYLEABLE_G0 = new int[] {16843071, 16843072, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763, 2130968926, 2130968927, 2130968929, 2130968930, 2130968932};
   public static int[] STYLEABLE_I0 = new int[] {16843016, 2130968778, 2130968779, 2130968780};
   public static int[] STYLEABLE_J0 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968784, 2130968785, 2130968789, 2130968790, 2130968793, 2130968794, 2130968795, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968808, 2130968809, 2130968810, 2130968812, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130969056, 2130969169, 2130969183, 2130969188, 2130969590, 2130969616, 2130969624, 2130969634, 2130969798, 2130969813};
   public static int[] STYLEABLE_z1 = new int[] {2130968783, 2130968804, 2130968805, 2130968806, 2130969613, 2130969647, 2130969649};
   public static int[] STYLEABLE_A1 = new int[] {2130969204, 2130969206, 2130969207};
   public static int[] STYLEABLE_E1 = new int[] {2130968824, 2130968827};
   /**
    * 2130969395 sits at index 1 here, and it is the only entry of STYLEABLE_V5, where it sits at
    * index 0.
    */
   public static int[] STYLEABLE_H1 = new int[] {2130968825, 2130969395, 2130969614};
   public static int[] STYLEABLE_L1 = new int[] {2130968839, 2130968840, 2130968841, 2130968933, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969087, 2130969151, 2130969420, 2130969597, 2130969599, 2130969690, 2130969844, 2130969846, 2130969847, 2130969854, 2130969857, 2130969860};
   public static int[] STYLEABLE_M1 = new int[] {2130969268, 2130969269};
   public static int[] STYLEABLE_N1 = new int[] {16843173, 16843551, 16844359, 2130968631, 2130969250};
   public static int[] STYLEABLE_O1 = new int[] {16843015, 2130968732, 2130968742, 2130968743};
   /**
    * STYLEABLE_S1 shares most of these ids, but it inserts 16843189 and 16843190 after 16843072.
    * As a result 16843551 is at index 13 here and at index 15 there, so indices cannot be carried
    * over between the two.
    */
   public static int[] STYLEABLE_P1 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968689, 2130968690, 2130968691, 2130968776, 2130968915, 2130968916, 2130969015, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969159, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969328, 2130969333, 2130969481, 2130969482, 2130969529, 2130969537, 2130969543, 2130969568, 2130969569, 2130969570, 2130969884, 2130969886, 2130969888, 2130969917};
   /**
    * This array starts with the same 16842948 as STYLEABLE_P1 and STYLEABLE_S1, but at index 1 it
    * holds 16842965 where those hold 16842960. From that position on, the three are laid out
    * differently.
    */
   public static int[] STYLEABLE_Q1 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689, 2130968690, 2130968691, 2130968776, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968912, 2130968915, 2130968916, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969159, 2130969262, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969328, 2130969329, 2130969333};
   public static int[] STYLEABLE_R1 = new int[] {2130968918, 2130969542};
   /**
    * Compared with STYLEABLE_P1, this array omits 2130969288 and 2130969311. Each omission moves
    * every later shared id one position lower relative to the order in P1.
    */
   public static int[] STYLEABLE_S1 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968689, 2130968690, 2130968691, 2130968776, 2130968911, 2130968915, 2130968916, 2130968984, 2130969015, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969159, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969328, 2130969333, 2130969481, 2130969482, 2130969529, 2130969537, 2130969543, 2130969570, 2130969886, 2130969888};
   public static int[] STYLEABLE_T1 = new int[] {2130969249, 2130969688};
   public static int[] STYLEABLE_U1 = new int[] {16842931, 2130969265, 2130969266, 2130969267, 2130969316, 2130969326, 2130969327};
   public static int[] STYLEABLE_V1 = new int[] {2130968648, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968967, 2130968968, 2130968969, 2130969428};
   public static int[] STYLEABLE_W1 = new int[] {2130968646, 2130968647, 2130968688, 2130968847, 2130969020, 2130969156, 2130969656, 2130969819};
   public static int[] STYLEABLE_X1 = new int[] {2130969038};
   public static int[] STYLEABLE_Y1 = new int[] {2130968838, 2130969038, 2130969080, 2130969081, 2130969169, 2130969634, 2130969639};
   public static int[] STYLEABLE_Z1 = new int[] {2130968692, 2130968693};
   public static int[] STYLEABLE_c2 = new int[] {16842766, 2130968669, 2130968670, 2130968707, 2130969038, 2130969056, 2130969095, 2130969096, 2130969169, 2130969181, 2130969419, 2130969563, 2130969590, 2130969616, 2130969624, 2130969634, 2130969904};
   public static int[] STYLEABLE_s2 = new int[] {2130968692};
   public static int[] STYLEABLE_u2 = new int[] {2130969237, 2130969339};
   public static int[] STYLEABLE_v2 = new int[] {2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147};
   public static int[] STYLEABLE_w2 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969139, 2130969148, 2130969149, 2130969150, 2130969893};
   public static int[] STYLEABLE_x2 = new int[] {16843017, 16843264, 2130969153};
   public static int[] STYLEABLE_B2 = new int[] {16842755, 16842960, 16842961};
   public static int[] STYLEABLE_C2 = new int[] {16842755, 16842961};
   public static int[] STYLEABLE_D2 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static int[] STYLEABLE_E2 = new int[] {16843173, 16844052};
   public static int[] STYLEABLE_F2 = new int[] {2130968633, 2130968704, 2130968726, 2130968934, 2130968955, 2130969197, 2130969198, 2130969199, 2130969200, 2130969511, 2130969592, 2130969593, 2130969594, 2130969919};
   public static int[] STYLEABLE_G2 = new int[] {2130969364, 2130969365, 2130969366, 2130969513, 2130969515, 2130969516, 2130969518, 2130969520};
   /**
    * STYLEABLE_L8 holds the first twelve framework-range values of this array minus 16843551,
    * ending with 2130969884. A shared id therefore sits one position lower there.
    */
   public static int[] STYLEABLE_K2 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968959, 2130969155, 2130969481, 2130969483, 2130969884, 2130969886, 2130969888};
   /**
    * STYLEABLE_N2 has the same length of 21 and the same first 16 entries. The two differ only at
    * the end: index 16 is 2130969921 here and 2130969920 there, and the last entry is 2130969925
    * here and 2130969924 there.
    */
   public static int[] STYLEABLE_L2 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968959, 2130969155, 2130969481, 2130969483, 2130969886, 2130969888, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925};
   public static int[] STYLEABLE_M2 = new int[] {2130968959, 2130969015, 2130969155, 2130969247, 2130969483, 2130969529, 2130969531, 2130969532, 2130969533, 2130969534, 2130969650, 2130969886};
   public static int[] STYLEABLE_N2 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968959, 2130969155, 2130969481, 2130969483, 2130969886, 2130969888, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924};
   public static int[] STYLEABLE_O2 = new int[] {2130969155, 2130969483, 2130969484, 2130969485, 2130969501, 2130969503, 2130969504, 2130969890, 2130969891, 2130969892, 2130969914, 2130969915, 2130969916};
   /**
    * This array skips 2130969304, which STYLEABLE_P1 includes, so ids after that point sit one
    * position lower here than a straight copy of that run would place them.
    */
   public static int[] STYLEABLE_P2 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968689, 2130968690, 2130968691, 2130968776, 2130968915, 2130968916, 2130969159, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969328, 2130969333, 2130969418, 2130969423, 2130969430, 2130969434};
   public static int[] STYLEABLE_Q2 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130968995, 2130969000, 2130969424, 2130969633};
   public static int[] STYLEABLE_R2 = new int[] {16842931, 16842996, 16842997, 16843137};
   public static int[] STYLEABLE_S2 = new int[] {2130969201, 2130969205};
   public static int[] STYLEABLE_T2 = new int[] {16843436, 16843437};
   public static int[] STYLEABLE_U2 = new int[] {2130968662, 2130968663, 2130968664, 2130968665, 2130968669};
   public static int[] STYLEABLE_V2 = new int[] {2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372};
   public static int[] STYLEABLE_W2 = new int[] {16843296, 16843916, 2130969028, 2130969642, 2130969643, 2130969644, 2130969645};
   public static int[] STYLEABLE_e3 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968943, 2130969038, 2130969182, 2130969184, 2130969185, 2130969186, 2130969189, 2130969190, 2130969590, 2130969616, 2130969624, 2130969692, 2130969693, 2130969859};
   public static int[] STYLEABLE_z3 = new int[] {16842766, 2130968782, 2130969613, 2130969649};
   public static int[] STYLEABLE_E3 = new int[] {16843277, 2130968669, 2130968971, 2130968972, 2130968973, 2130968974, 2130969497, 2130969575, 2130969937, 2130969938, 2130969939};
   public static int[] STYLEABLE_O3 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969218, 2130969230, 2130969231, 2130969238, 2130969239, 2130969244};
   public static int[] STYLEABLE_Z3 = new int[] {16843237, 2130968760, 2130968784, 2130968786, 2130968787, 2130968788, 2130968789, 2130969590, 2130969616, 2130969624, 2130969682, 2130969692, 2130969693};
   public static int[] STYLEABLE_k4 = new int[] {16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968775, 2130968791, 2130969059, 2130969066, 2130969906};
   public static int[] STYLEABLE_v4 = new int[] {2130969683, 2130969684};
   public static int[] STYLEABLE_w4 = new int[] {2130968996, 2130968998, 2130968999, 2130969001, 2130969256};
   public static int[] STYLEABLE_x4 = new int[] {2130968742, 2130969906};
   public static int[] STYLEABLE_A4 = new int[] {2130969616, 2130969624};
   public static int[] STYLEABLE_D4 = new int[] {2130969822, 2130969823, 2130969824, 2130969825, 2130969877, 2130969878, 2130969879};
   /**
    * This array and STYLEABLE_I4 differ only at index 0 (16843958 here, 16842804 there). Indices 1
    * and 2 hold the same two ids in both.
    */
   public static int[] STYLEABLE_E4 = new int[] {16843958, 16844159, 2130969338};
   public static int[] STYLEABLE_I4 = new int[] {16842804, 16844159, 2130969338};
   public static int[] STYLEABLE_M4 = new int[] {2130968669, 2130968826, 2130969248};
   public static int[] STYLEABLE_Q4 = new int[] {2130969358, 2130969360, 2130969490, 2130969701, 2130969845};
   public static int[] STYLEABLE_W4 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static int[] STYLEABLE_X4 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968632, 2130968919, 2130969189, 2130969190, 2130969499, 2130969631, 2130969867};
   public static int[] STYLEABLE_Y4 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969562, 2130969694};
   public static int[] STYLEABLE_Z4 = new int[] {2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440};
   public static int[] STYLEABLE_a5 = new int[] {2130968636, 2130968639, 2130969015, 2130969480, 2130969482, 2130969529, 2130969568, 2130969569, 2130969570, 2130969886};
   public static int[] STYLEABLE_b5 = new int[] {2130969502, 2130969505};
   public static int[] STYLEABLE_c5 = new int[] {2130968642, 2130968956, 2130969262, 2130969441, 2130969481, 2130969635};
   public static int[] STYLEABLE_d5 = new int[] {2130968975, 2130969263};
   public static int[] STYLEABLE_e5 = new int[] {2130969750, 2130969751, 2130969752};
   public static int[] STYLEABLE_f5 = new int[] {16843093, 16843097, 16843173, 2130969363, 2130969616};
   public static int[] STYLEABLE_g5 = new int[] {2130968614, 2130968669, 2130969038, 2130969216, 2130969217, 2130969222, 2130969223, 2130969227, 2130969228, 2130969229, 2130969241, 2130969242, 2130969243, 2130969244, 2130969253, 2130969425};
   public static int[] STYLEABLE_h5 = new int[] {2130969162, 2130969225, 2130969427, 2130969513, 2130969518, 2130969520, 2130969616, 2130969624};
   /**
    * Many ids here recur in STYLEABLE_g5 at other positions. 2130969038, for example, is at index
    * 8 here and at index 2 there.
    */
   public static int[] STYLEABLE_i5 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968710, 2130968998, 2130968999, 2130969026, 2130969038, 2130969162, 2130969217, 2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969240, 2130969242, 2130969244, 2130969245, 2130969425, 2130969616, 2130969624, 2130969695, 2130969696, 2130969697, 2130969698, 2130969868};
   public static int[] STYLEABLE_Q5 = new int[] {2130968823, 2130969749};
   public static int[] STYLEABLE_R5 = new int[] {2130968650, 2130969012, 2130969013, 2130969014, 2130969337, 2130969414, 2130969422, 2130969486, 2130969495, 2130969507, 2130969591, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969869, 2130969870, 2130969871};
   public static int[] STYLEABLE_S5 = new int[] {16843126, 16843465, 2130969510};
   public static int[] STYLEABLE_T5 = new int[] {2130969679};
   public static int[] STYLEABLE_U5 = new int[] {16842972, 16843551, 2130969304, 2130969481, 2130969917};
   public static int[] STYLEABLE_V5 = new int[] {2130969395};
   public static int[] STYLEABLE_X5 = new int[] {2130969432, 2130969909};
   public static int[] STYLEABLE_Y5 = new int[] {2130969512, 2130969519};
   public static int[] STYLEABLE_Z5 = new int[] {16842948, 16842987, 16842993, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969264, 2130969589, 2130969655, 2130969670};
   public static int[] STYLEABLE_a6 = new int[] {2130969210};
   public static int[] STYLEABLE_c6 = new int[] {2130968699};
   public static int[] STYLEABLE_e6 = new int[] {16842804, 16843087, 16843088, 2130968669, 2130968976, 2130968978, 2130969038, 2130969152, 2130969170, 2130969490, 2130969692, 2130969693, 2130969843};
   public static int[] STYLEABLE_f6 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638, 2130968652, 2130968659, 2130968669, 2130968828, 2130968909, 2130968977, 2130969158, 2130969162, 2130969170, 2130969191, 2130969261, 2130969571, 2130969572, 2130969600, 2130969601, 2130969602, 2130969699, 2130969708, 2130969905, 2130969918};
   public static int[] STYLEABLE_g6 = new int[] {2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948};
   public static int[] STYLEABLE_r6 = new int[] {2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130969616, 2130969624, 2130969692, 2130969693};
   public static int[] STYLEABLE_s6 = new int[] {16843039, 16843040, 16843840, 2130968669, 2130968694, 2130968937, 2130969616, 2130969624};
   public static int[] STYLEABLE_y6 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969160, 2130969161, 2130969251, 2130969252, 2130969433, 2130969820, 2130969821, 2130969826, 2130969827, 2130969828, 2130969832, 2130969833, 2130969834, 2130969838, 2130969839, 2130969840, 2130969873, 2130969874, 2130969875, 2130969880};
   public static int[] STYLEABLE_z6 = new int[] {2130969652, 2130969653, 2130969654};
   public static int[] STYLEABLE_A6 = new int[] {16843039, 2130968612, 2130968640, 2130968666, 2130968669, 2130968670, 2130969038, 2130969415, 2130969616, 2130969624};
   /**
    * 2130969546 at index 4 also occurs at index 22 of STYLEABLE_a, which is another case of one id
    * holding different positions.
    */
   public static int[] STYLEABLE_L6 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969546};
   public static int[] STYLEABLE_M6 = new int[] {16842960, 2130968917};
   public static int[] STYLEABLE_N6 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * 16843161 is also at index 1 of STYLEABLE_i and index 0 of STYLEABLE_j. In this single-entry
    * array only index 0 is valid.
    */
   public static int[] STYLEABLE_O6 = new int[] {16843161};
   public static int[] STYLEABLE_P6 = new int[] {2130968979};
   public static int[] STYLEABLE_Q6 = new int[] {16843044, 16843045, 16843074, 2130969637, 2130969663, 2130969712, 2130969713, 2130969717, 2130969829, 2130969830, 2130969831, 2130969872, 2130969882, 2130969883};
   /**
    * This single id is the last entry of both STYLEABLE_k4 and STYLEABLE_x4, at index 10 and index
    * 1 respectively.
    */
   public static int[] STYLEABLE_R6 = new int[] {2130969906};
   public static int[] STYLEABLE_S6 = new int[] {16842754, 16842994, 16843087};
   /**
    * The values fall between 2130969720 and 2130969748 but skip 2130969742 and 2130969745. So
    * 2130969748 sits at index 26 rather than 28, and an index computed from the numeric distance
    * would overrun this 27-entry array.
    */
   public static int[] STYLEABLE_T6 = new int[] {2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969743, 2130969744, 2130969746, 2130969747, 2130969748};
   public static int[] STYLEABLE_U6 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969140, 2130969149, 2130969753, 2130969808};
   public static int[] STYLEABLE_i7 = new int[] {2130969803};
   /**
    * This long array is the only one here with many ids between 2130969046 and 2130969071. Its
    * values still ascend, so a position further along always holds a larger id.
    */
   public static int[] STYLEABLE_k7 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968957, 2130968958, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969071, 2130969164, 2130969165, 2130969166, 2130969167, 2130969173, 2130969174, 2130969175, 2130969176, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969539, 2130969540, 2130969541, 2130969559, 2130969560, 2130969561, 2130969616, 2130969624, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969705, 2130969706, 2130969707};
   public static int[] STYLEABLE_F8 = new int[] {16842804, 2130969054, 2130969055};
   /**
    * The run 2130968920 to 2130968925 appears here at indices 5 to 10, and in STYLEABLE_a at
    * indices 3 to 8. The same ids again sit at different positions.
    */
   public static int[] STYLEABLE_J8 = new int[] {16842927, 16843072, 2130968733, 2130968836, 2130968837, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969357, 2130969359, 2130969416, 2130969425, 2130969488, 2130969489, 2130969546, 2130969700, 2130969702, 2130969703, 2130969844, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969855, 2130969856};
   public static int[] STYLEABLE_K8 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669};
   public static int[] STYLEABLE_L8 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969884};
   public static int[] STYLEABLE_M8 = new int[] {16842960, 2130968658, 2130968913, 2130968914, 2130969032, 2130969263, 2130969478, 2130969529, 2130969671, 2130969885, 2130969887};
   public static int[] STYLEABLE_N8 = new int[] {2130968917, 2130969584, 2130969585, 2130969586, 2130969587};
   public static int[] STYLEABLE_O8 = new int[] {16842752, 16842970, 2130969514, 2130969517, 2130969818};
   public static int[] STYLEABLE_P8 = new int[] {16842964, 2130968669, 2130968670};
   /**
    * 16842948 alone fills this array at index 0. It is also the first entry of STYLEABLE_P1,
    * STYLEABLE_Q1, STYLEABLE_S1, STYLEABLE_P2 and STYLEABLE_Z5.
    */
   public static int[] STYLEABLE_Q8 = new int[] {16842948};
   /**
    * Like every array field here, this one is a public reference to a mutable array. Reading the
    * field hands out the same array object, so an element written by any caller is seen by every
    * later reader.
    */
   public static int[] STYLEABLE_R8 = new int[] {16842960, 16842994, 16842995};
}
