/*
 * Calls the owner's shareTextFace with target "facebook" and the stored text; concatenation with
 * "" turns a null text into "null".
 */
package guia.pokemon.go.videos;

class FacebookTextShareRunnable implements Runnable {
    final DialogHelper owner;
    final String text;

    FacebookTextShareRunnable(DialogHelper owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        this.owner.shareTextFace("facebook", "" + this.text);
    }
}
