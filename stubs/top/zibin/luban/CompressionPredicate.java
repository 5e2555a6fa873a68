// Stand-in for Luban's CompressionPredicate (top.zibin.luban, not served on Maven Central):
// false means the file is passed on uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
