// Stand-in for the COS upload SDK's TransferConfig: slice sizes, which an upload without network does not use.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {

        public Builder setDividsionForCopy(long bytes) {
            return this;
        }

        public Builder setSliceSizeForCopy(long bytes) {
            return this;
        }

        public Builder setDivisionForUpload(long bytes) {
            return this;
        }

        public Builder setSliceSizeForUpload(long bytes) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
