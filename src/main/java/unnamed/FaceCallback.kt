package unnamed

interface FaceCallback: AdEventListener2 {
}
