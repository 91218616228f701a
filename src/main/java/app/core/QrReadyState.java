/*
 * Immutable value holding a payload, QR text, file count and byte total, with equals, hashCode and
 * toString built from all four fields.
 */
package app.core;

/** Represents an active QR transfer ready to scan. */
public final class QrReadyState extends DataResult {

  public final DeviceMigratePayload payload;
  public final String qrContent;
  public final int fileCount;
  public final long totalBytes;

  public QrReadyState(
      DeviceMigratePayload payload,
      String qrContent,
      int fileCount,
      long totalBytes) {
    super();
    // Only qrContent is null-checked; payload is stored as given.
    Intrinsics.checkNotNullParameter(qrContent, "qrContent");
    this.payload = payload;
    this.qrContent = qrContent;
    this.fileCount = fileCount;
    this.totalBytes = totalBytes;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof QrReadyState)) return false;
    QrReadyState qrReadyState = (QrReadyState) other;
    // Fields are compared in declaration order, and the first mismatch returns false.
    if (!Intrinsics.areEqual(payload, qrReadyState.payload)) return false;
    if (!Intrinsics.areEqual(qrContent, qrReadyState.qrContent)) return false;
    if (fileCount != qrReadyState.fileCount) return false;
    return totalBytes == qrReadyState.totalBytes;
  }

  @Override
  public final int hashCode() {
    // The CryptoUtils helpers mix payload's hash times 31 with qrContent and then fileCount, and
    // the Long hash of totalBytes is added to that result.
    return Long.hashCode(totalBytes) + CryptoUtils.hashCombine(fileCount, CryptoUtils.hashWithString(payload.hashCode() * 31, 31, qrContent), 31);
  }

  @Override
  public final String toString() {
    DeviceMigratePayload payload = this.payload;
    final String qrContent = this.qrContent;
    // totalBytes is printed under the label bytes.
    return "Ready(payload=" + payload + ", qrContent=" + qrContent + ", fileCount=" + fileCount + ", bytes=" + totalBytes + ")";
  }
}
