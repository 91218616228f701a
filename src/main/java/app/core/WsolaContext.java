/*
 * applyParameters must run first, and again after any parameter change, to derive frame lengths
 * from sampleRate and tempo. invoke then picks an offset with bestOverlapOffset, cross-fades
 * midBuffer into the input there and copies the rest into output. midBuffer carries each block's
 * tail into the next, so blocks must arrive in order.
 */
package app.core;

/**
 * WSOLA time stretch stage of a {@link PcmPipeline}: each block of inputBufferSize frames yields one sequence cut at
 * the offset that best matches the tail of the previous one and cross-faded into it; the pipeline advances
 * stepSize frames per block, so tempo = stepSize / output length. Sequence 82 ms, seek window 28 ms, overlap 12 ms.
 */
public final class WsolaContext implements Action2<PcmPipeline, Boolean> {
    public MinMaxResult parameters;
    public PcmPipeline dispatcher;
    public int inputBufferSize;
    public int stepSize;
    private int overlapLength;
    private int seekWindowLength;
    private int seekLength;
    private int channels;
    private float[] midBuffer;
    private float[] refMidBuffer;
    private float[] output;

    public void applyParameters() {
        double rate = parameters.sampleRate;
        double tempo = parameters.tempo;
        overlapLength = (int) (rate * 12 / 1000);
        seekWindowLength = (int) (rate * 82 / 1000);
        seekLength = (int) (rate * 28 / 1000);
        // Example at 44100 Hz: overlap 529, window 3616 and seek 1234 frames. Tempo 1.5 gives step
        // (int)(1.5*3087+0.5) = 4631, and inputBufferSize max(5160, 3616) + 1234 = 6394.
        stepSize = (int) (tempo * (seekWindowLength - overlapLength) + 0.5);
        inputBufferSize = Math.max(stepSize + overlapLength, seekWindowLength) + seekLength;
        // Zeroing channels forces invoke to reallocate the buffers at the new lengths.
        channels = 0;
    }

    @Override
    public Boolean invoke(PcmPipeline pipeline) {
        if (channels != pipeline.channels) {
            channels = pipeline.channels;
            // A new midBuffer holds zeros, so the first block fades in from silence.
            midBuffer = new float[overlapLength * channels];
            refMidBuffer = new float[overlapLength * channels];
            output = new float[(seekWindowLength - overlapLength) * channels];
        }
        float[] input = pipeline.buffer;
        int offset = bestOverlapOffset(input);
        for (int i = 0; i < overlapLength; i++) {
            for (int c = 0; c < channels; c++) {
                int k = i * channels + c;
                output[k] = (input[(offset + i) * channels + c] * i + midBuffer[k] * (overlapLength - i)) / overlapLength;
            }
        }
        // Output is overlap + (window − 2·overlap) = window − overlap frames, which exactly fills
        // output; at 44100 Hz that is 3087 frames.
        int sequenceLength = seekWindowLength - 2 * overlapLength;
        System.arraycopy(input, (offset + overlapLength) * channels, output, overlapLength * channels, sequenceLength * channels);
        // The carried tail ends at offset + window, which stays inside inputBufferSize because
        // offset < seekLength.
        System.arraycopy(input, (offset + overlapLength + sequenceLength) * channels, midBuffer, 0, overlapLength * channels);
        // The output array is reused and overwritten on the next call, so downstream must consume
        // it first.
        pipeline.buffer = output;
        pipeline.overlap = 0;
        return true;
    }

    private int bestOverlapOffset(float[] input) {
        for (int i = 0; i < overlapLength; i++) {
            for (int c = 0; c < channels; c++) {
                // The weights are zero at both ends and peak mid-overlap; frame 0 gets weight
                // zero, so the correlation loop can start at k = channels without losing anything.
                refMidBuffer[i * channels + c] = midBuffer[i * channels + c] * i * (overlapLength - i);
            }
        }
        double bestCorrelation = -Double.MAX_VALUE;
        int bestOffset = 0;
        for (int offset = 0; offset < seekLength; offset++) {
            double correlation = 0;
            double norm = 0;
            int base = offset * channels;
            for (int k = channels; k < overlapLength * channels; k++) {
                correlation += refMidBuffer[k] * input[base + k];
                norm += input[base + k] * input[base + k];
            }
            // Dividing by the candidate's energy keeps loud passages from winning; the floor
            // avoids dividing by zero on silence.
            correlation /= Math.sqrt(Math.max(norm, 1e-8));
            double position = (2.0 * offset - seekLength) / seekLength;
            // position runs from −1 at offset 0 to nearly 1 at the end. The factor is 0.75 at the
            // edges and 1 at seekLength/2, which biases the choice toward the window centre.
            correlation = (correlation + 0.1) * (1 - 0.25 * position * position);
            if (correlation > bestCorrelation) {
                bestCorrelation = correlation;
                bestOffset = offset;
            }
        }
        return bestOffset;
    }
}
