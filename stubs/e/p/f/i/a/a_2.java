// Stand-in for the maker's SDK enum e.p.f.i.a.a_2 (obfuscated name kept): the media type a picker
// lists.
package e.p.f.i.a;

public enum a_2 {
    PHOTO
}
