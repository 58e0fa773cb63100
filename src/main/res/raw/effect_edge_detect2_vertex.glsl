// Placeholder: this effect is not shipped; a pass-through.
attribute vec4 a_position;
void main() { gl_Position = a_position; }
