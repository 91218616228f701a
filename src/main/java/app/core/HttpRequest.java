/*
 * Immutable pair of path strings with value equality: two instances are equal when both fields are
 * equal, and hashCode and toString use the same two fields.
 */
package app.core;

public final class HttpRequest {
  public final String path;
  public final String pathOnly;

  @Override
  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof HttpRequest) {
        if (Intrinsics.areEqual(this.path, ((HttpRequest) object).path)) {
          if (Intrinsics.areEqual(this.pathOnly, ((HttpRequest) object).pathOnly)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a path hash of 2 and a pathOnly hash of 5 give 5 + 2 * 31 = 67; both fields are
    // dereferenced here, so hashing needs both non-null.
    return this.pathOnly.hashCode() + (this.path.hashCode() * 31);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RequestLine(path=");
    sb.append(this.path);
    sb.append(", pathOnly=");
    return PathUtils.appendField(sb, this.pathOnly, ")");
  }

  public HttpRequest(String path, String pathOnly) {
    this.path = path;
    this.pathOnly = pathOnly;
  }
}
