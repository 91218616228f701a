/*
 * Unpacks the six slots of a TintFactory into typed final fields, casting the first to
 * ConfigSnapshot through the sixth to RequestParams.
 */
package app.core;

public final class ServiceBundle {
    public final ConfigSnapshot firstService;
    public final ModelKey secondService;
    public final RecordingType thirdService;
    public final FourthService fourthService;
    public final FifthService fifthService;
    public final RequestParams sixthService;

    public ServiceBundle(TintFactory tintFactory) {
        ConfigSnapshot configSnapshot;
        ModelKey modelKey;
        RecordingType recordingType;
        FourthService fourth;
        FifthService fifth;
        RequestParams requestParams;
        // A slot holding another type makes the constructor throw ClassCastException; a null slot
        // is stored as null, because casting null does not fail.
        configSnapshot = (ConfigSnapshot) tintFactory.first;
        this.firstService = configSnapshot;
        modelKey = (ModelKey) tintFactory.second;
        this.secondService = modelKey;
        recordingType = (RecordingType) tintFactory.third;
        this.thirdService = recordingType;
        fourth = (FourthService) tintFactory.fourth;
        this.fourthService = fourth;
        fifth = (FifthService) tintFactory.fifth;
        this.fifthService = fifth;
        requestParams = (RequestParams) tintFactory.sixth;
        this.sixthService = requestParams;
    }
}
