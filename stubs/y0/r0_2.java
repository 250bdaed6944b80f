package y0;

/** Stand-in for fragment's SpecialEffectsController.Operation (package-private in fragment 1.3.6). */
public class r0_2 {
}
